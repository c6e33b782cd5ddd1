/*
 * Wraps the item_subscription layout: a CardView root holding three text views for a material
 * name, a note and a price. Both inflate overloads build the tree and pass it to bind, which finds
 * all three children or throws, naming the first one not found.
 */
package com.zalteria.alraskon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalteria.alraskon.R;

public final class ItemSubscriptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView subItemMaterialName;

  @NonNull
  public final TextView subItemNote;

  @NonNull
  public final TextView subItemPrice;

  private ItemSubscriptionBinding(@NonNull CardView rootView,
      @NonNull TextView subItemMaterialName, @NonNull TextView subItemNote,
      @NonNull TextView subItemPrice) {
    this.rootView = rootView;
    this.subItemMaterialName = subItemMaterialName;
    this.subItemNote = subItemNote;
    this.subItemPrice = subItemPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent only shapes the root's layout params. addView
    // below attaches when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets one throw site serve every lookup: each failed check breaks out with
    // id set to the view just sought.
    missingId: {
      id = R.id.sub_item_material_name;
      TextView subItemMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (subItemMaterialName == null) {
        break missingId;
      }

      id = R.id.sub_item_note;
      TextView subItemNote = ViewBindings.findChildViewById(rootView, id);
      if (subItemNote == null) {
        break missingId;
      }

      id = R.id.sub_item_price;
      TextView subItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (subItemPrice == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The CardView cast is the only check on the
      // root's own type.
      return new ItemSubscriptionBinding((CardView) rootView, subItemMaterialName, subItemNote,
          subItemPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
