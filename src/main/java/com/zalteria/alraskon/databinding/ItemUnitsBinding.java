/*
 * Wraps the item_units layout: a LinearLayout root with a lock image and three text views. Both
 * inflate overloads hand the created tree to bind, which resolves the children by ID in declared
 * order. It either returns a binding whose fields are all non-null or throws with the first
 * missing resource name.
 */
package com.zalteria.alraskon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalteria.alraskon.R;

public final class ItemUnitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView unitItemLockImg;

  @NonNull
  public final TextView unitNameTextView;

  @NonNull
  public final TextView unitPagesTextView;

  @NonNull
  public final TextView unitviewTextView;

  private ItemUnitsBinding(@NonNull LinearLayout rootView, @NonNull ImageView unitItemLockImg,
      @NonNull TextView unitNameTextView, @NonNull TextView unitPagesTextView,
      @NonNull TextView unitviewTextView) {
    this.rootView = rootView;
    this.unitItemLockImg = unitItemLockImg;
    this.unitNameTextView = unitNameTextView;
    this.unitPagesTextView = unitPagesTextView;
    this.unitviewTextView = unitviewTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself rather than the parent.
    // Attaching happens via addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_units, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.unit_item_lock_img;
      ImageView unitItemLockImg = ViewBindings.findChildViewById(rootView, id);
      if (unitItemLockImg == null) {
        break missingId;
      }

      // These three IDs use camelCase names as written, unlike the snake_case lock image ID, and
      // each R.id field name matches the layout's ID exactly.
      id = R.id.unitNameTextView;
      TextView unitNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitNameTextView == null) {
        break missingId;
      }

      id = R.id.unitPagesTextView;
      TextView unitPagesTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitPagesTextView == null) {
        break missingId;
      }

      id = R.id.unitviewTextView;
      TextView unitviewTextView = ViewBindings.findChildViewById(rootView, id);
      if (unitviewTextView == null) {
        break missingId;
      }

      return new ItemUnitsBinding((LinearLayout) rootView, unitItemLockImg, unitNameTextView,
          unitPagesTextView, unitviewTextView);
    }
    // If unitPagesTextView is absent, the lock image and name checks have passed and id is
    // R.id.unitPagesTextView. unitviewTextView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
