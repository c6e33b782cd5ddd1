/*
 * Wraps the item_quiz_header layout, a LinearLayout root with one required text view. Both inflate
 * overloads create the view tree and pass it to bind, which returns a binding only when that text
 * view is found beneath the root.
 */
package com.zalteria.alraskon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalteria.alraskon.R;

public final class ItemQuizHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView totalQuizNumberText;

  private ItemQuizHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView totalQuizNumberText) {
    this.rootView = rootView;
    this.totalQuizNumberText = totalQuizNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here. The root is attached
    // by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_quiz_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.total_quiz_number_text;
      TextView totalQuizNumberText = ViewBindings.findChildViewById(rootView, id);
      if (totalQuizNumberText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here, after the child check has passed.
      return new ItemQuizHeaderBinding((LinearLayout) rootView, totalQuizNumberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
