/*
 * Binds the item_bill layout, a CardView root with eleven child views that include a LinearLayout,
 * a RecyclerView, two buttons and an ImageView. The inflate overloads create the tree and pass its
 * root to bind. bind finds the children in a fixed order and builds an instance only if all of
 * them exist; otherwise it throws a NullPointerException naming the first missing id. The binding
 * only holds references and sets no text, adapter, listener or visibility on any view.
 */
package com.zalteria.alraskon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalteria.alraskon.R;

public final class ItemBillBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to CardView. getRoot returns it, so a root of another type makes
   * bind throw a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView billNumberText;

  @NonNull
  public final TextView billStatusText;

  @NonNull
  public final TextView billTotalText;

  /**
   * Looked up by the id cart_bill_item_detlis; the field keeps that spelling as it stands.
   */
  @NonNull
  public final TextView cartBillItemDetlis;

  /**
   * Both bill buttons are stored exactly as found. bind attaches no click listeners to them.
   */
  @NonNull
  public final Button cartDeleteBillBtn;

  @NonNull
  public final Button cartEditBillBtn;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * Held with no adapter or layout manager. A RecyclerView shows no items until both are set, and
   * this class configures neither.
   */
  @NonNull
  public final RecyclerView detailsRecyclerView;

  @NonNull
  public final TextView detailsTitle;

  /**
   * Both this text and detailsRecyclerView are always present and non-null once bound. The binding
   * does not choose which one is visible.
   */
  @NonNull
  public final TextView emptyDetailsText;

  @NonNull
  public final ImageView expandIcon;

  /**
   * Stores the eleven views in the order bind passes them. It performs no checks, so the non-null
   * promise on each field depends on bind.
   */
  private ItemBillBinding(@NonNull CardView rootView, @NonNull TextView billNumberText,
      @NonNull TextView billStatusText, @NonNull TextView billTotalText,
      @NonNull TextView cartBillItemDetlis, @NonNull Button cartDeleteBillBtn,
      @NonNull Button cartEditBillBtn, @NonNull LinearLayout detailsLayout,
      @NonNull RecyclerView detailsRecyclerView, @NonNull TextView detailsTitle,
      @NonNull TextView emptyDetailsText, @NonNull ImageView expandIcon) {
    this.rootView = rootView;
    this.billNumberText = billNumberText;
    this.billStatusText = billStatusText;
    this.billTotalText = billTotalText;
    this.cartBillItemDetlis = cartBillItemDetlis;
    this.cartDeleteBillBtn = cartDeleteBillBtn;
    this.cartEditBillBtn = cartEditBillBtn;
    this.detailsLayout = detailsLayout;
    this.detailsRecyclerView = detailsRecyclerView;
    this.detailsTitle = detailsTitle;
    this.emptyDetailsText = emptyDetailsText;
    this.expandIcon = expandIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the card LayoutParams for that parent without
   * adding it. attachToRoot to the inflater is always false, so bind receives the card itself and
   * not the parent. attachToParent true requires a non-null parent, or addView throws.
   */
  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the eleven ids in field order inside a labelled block, and id holds the one being
   * tried. Example: if billNumberText through cart_edit_bill_btn are found but detailsLayout is
   * missing, the seventh check breaks out, the last four lookups are skipped, and the message
   * names detailsLayout.
   */
  @NonNull
  public static ItemBillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.billNumberText;
      TextView billNumberText = ViewBindings.findChildViewById(rootView, id);
      if (billNumberText == null) {
        break missingId;
      }

      id = R.id.billStatusText;
      TextView billStatusText = ViewBindings.findChildViewById(rootView, id);
      if (billStatusText == null) {
        break missingId;
      }

      id = R.id.billTotalText;
      TextView billTotalText = ViewBindings.findChildViewById(rootView, id);
      if (billTotalText == null) {
        break missingId;
      }

      id = R.id.cart_bill_item_detlis;
      TextView cartBillItemDetlis = ViewBindings.findChildViewById(rootView, id);
      if (cartBillItemDetlis == null) {
        break missingId;
      }

      id = R.id.cart_delete_bill_btn;
      Button cartDeleteBillBtn = ViewBindings.findChildViewById(rootView, id);
      if (cartDeleteBillBtn == null) {
        break missingId;
      }

      id = R.id.cart_edit_bill_btn;
      Button cartEditBillBtn = ViewBindings.findChildViewById(rootView, id);
      if (cartEditBillBtn == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.detailsRecyclerView;
      RecyclerView detailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.detailsTitle;
      TextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.emptyDetailsText;
      TextView emptyDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (emptyDetailsText == null) {
        break missingId;
      }

      id = R.id.expandIcon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the view passed to bind is the
      // card root.
      return new ItemBillBinding((CardView) rootView, billNumberText, billStatusText, billTotalText,
          cartBillItemDetlis, cartDeleteBillBtn, cartEditBillBtn, detailsLayout, detailsRecyclerView,
          detailsTitle, emptyDetailsText, expandIcon);
    }
    // getResourceName turns the failed numeric id into its readable name, so the exception message
    // identifies the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
