/*
 * Wraps the item_vertical_material layout: a LinearLayout root, exposed a second time as
 * itemContainer, plus four text views and a button. inflate builds the tree, and bind resolves the
 * children by ID in order. It returns a binding only when all five are found and otherwise throws
 * with the first missing resource name.
 */
package com.zalteria.alraskon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalteria.alraskon.R;

public final class ItemVerticalMaterialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same LinearLayout as rootView, because bind takes it from the root itself rather
   * than from a child lookup.
   */
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView itemMaterialPageCount;

  @NonNull
  public final TextView itemMaterialShowCount;

  @NonNull
  public final TextView materialCode;

  @NonNull
  public final Button materialListAshtrakBtn;

  @NonNull
  public final TextView materialName;

  private ItemVerticalMaterialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContainer, @NonNull TextView itemMaterialPageCount,
      @NonNull TextView itemMaterialShowCount, @NonNull TextView materialCode,
      @NonNull Button materialListAshtrakBtn, @NonNull TextView materialName) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.itemMaterialPageCount = itemMaterialPageCount;
    this.itemMaterialShowCount = itemMaterialShowCount;
    this.materialCode = materialCode;
    this.materialListAshtrakBtn = materialListAshtrakBtn;
    this.materialName = materialName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params. addView below does the attaching, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vertical_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalMaterialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only beneath the root, so the root cannot be found that way. It
      // is cast directly instead, and a root of another type throws ClassCastException before any
      // child check.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.item_material_page_count;
      TextView itemMaterialPageCount = ViewBindings.findChildViewById(rootView, id);
      if (itemMaterialPageCount == null) {
        break missingId;
      }

      id = R.id.item_material_show_count;
      TextView itemMaterialShowCount = ViewBindings.findChildViewById(rootView, id);
      if (itemMaterialShowCount == null) {
        break missingId;
      }

      // materialCode and materialName use camelCase IDs, while the count views and the button use
      // snake_case; each R.id name follows the layout as written.
      id = R.id.materialCode;
      TextView materialCode = ViewBindings.findChildViewById(rootView, id);
      if (materialCode == null) {
        break missingId;
      }

      id = R.id.material_list_ashtrak_btn;
      Button materialListAshtrakBtn = ViewBindings.findChildViewById(rootView, id);
      if (materialListAshtrakBtn == null) {
        break missingId;
      }

      id = R.id.materialName;
      TextView materialName = ViewBindings.findChildViewById(rootView, id);
      if (materialName == null) {
        break missingId;
      }

      return new ItemVerticalMaterialBinding((LinearLayout) rootView, itemContainer,
          itemMaterialPageCount, itemMaterialShowCount, materialCode, materialListAshtrakBtn,
          materialName);
    }
    // For example, with the button missing, id is R.id.material_list_ashtrak_btn and materialName
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
