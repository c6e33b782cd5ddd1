/*
 * Wraps the item_print layout: a RelativeLayout root holding a checkbox and three text views. Both
 * inflate overloads funnel into bind, which looks up every child by ID and either builds the
 * binding or throws, so callers get all four fields non-null or no object at all.
 */
package com.zalteria.alraskon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalteria.alraskon.R;

public final class ItemPrintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox printCheckbox;

  @NonNull
  public final TextView printTvCode;

  @NonNull
  public final TextView printTvName;

  @NonNull
  public final TextView printTvPrice;

  private ItemPrintBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox printCheckbox,
      @NonNull TextView printTvCode, @NonNull TextView printTvName,
      @NonNull TextView printTvPrice) {
    this.rootView = rootView;
    this.printCheckbox = printCheckbox;
    this.printTvCode = printTvCode;
    this.printTvName = printTvName;
    this.printTvPrice = printTvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the root, but
    // it does not attach it. Attaching is done separately by addView below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so a break leaves id holding the first missing
    // view. The checks run in field order, and once one fails the later views are not looked up.
    missingId: {
      id = R.id.print_checkbox;
      CheckBox printCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (printCheckbox == null) {
        break missingId;
      }

      id = R.id.print_tv_code;
      TextView printTvCode = ViewBindings.findChildViewById(rootView, id);
      if (printTvCode == null) {
        break missingId;
      }

      id = R.id.print_tv_name;
      TextView printTvName = ViewBindings.findChildViewById(rootView, id);
      if (printTvName == null) {
        break missingId;
      }

      id = R.id.print_tv_price;
      TextView printTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (printTvPrice == null) {
        break missingId;
      }

      return new ItemPrintBinding((RelativeLayout) rootView, printCheckbox, printTvCode,
          printTvName, printTvPrice);
    }
    // For example, a layout without print_tv_name ends here with id set to R.id.print_tv_name, and
    // the message names it in the form package:id/print_tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
