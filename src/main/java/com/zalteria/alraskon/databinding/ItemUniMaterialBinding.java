/*
 * Wraps the item_uni_material layout, a CardView root with two text views for a material code and
 * name. inflate creates the tree, and bind checks the code view first and the name view second
 * before building the binding.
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

public final class ItemUniMaterialBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView materialCode;

  @NonNull
  public final TextView materialName;

  private ItemUniMaterialBinding(@NonNull CardView rootView, @NonNull TextView materialCode,
      @NonNull TextView materialName) {
    this.rootView = rootView;
    this.materialCode = materialCode;
    this.materialName = materialName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUniMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUniMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_uni_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUniMaterialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.material_code;
      TextView materialCode = ViewBindings.findChildViewById(rootView, id);
      if (materialCode == null) {
        break missingId;
      }

      id = R.id.material_name;
      TextView materialName = ViewBindings.findChildViewById(rootView, id);
      if (materialName == null) {
        break missingId;
      }

      // The fields are final and set once here, so a binding keeps pointing at these views for its
      // whole life.
      return new ItemUniMaterialBinding((CardView) rootView, materialCode, materialName);
    }
    // For example, a layout with material_code but no material_name breaks out of the second
    // check, so the message names material_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
