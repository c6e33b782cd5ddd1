/*
 * Binds the cart fragment's layout, rooted at a RelativeLayout, to six required views: a
 * LinearLayout, a RecyclerView, a ProgressBar and three TextViews. The inflate overloads build
 * R.layout.fragment_cart and pass the root to bind. bind looks up each child by ID and builds the
 * binding only once all six are found.
 */
package com.zalteria.alraskon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalteria.alraskon.R;

public final class FragmentCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so bind accepts any view with this ID that is a TextView or one of its
   * subclasses.
   */
  @NonNull
  public final TextView ashtrakBtn;

  @NonNull
  public final LinearLayout cartBtnList;

  @NonNull
  public final RecyclerView cartRecyclerView;

  @NonNull
  public final TextView emptyCartText;

  @NonNull
  public final TextView printBtn;

  @NonNull
  public final ProgressBar prograssbarCart;

  private FragmentCartBinding(@NonNull RelativeLayout rootView, @NonNull TextView ashtrakBtn,
      @NonNull LinearLayout cartBtnList, @NonNull RecyclerView cartRecyclerView,
      @NonNull TextView emptyCartText, @NonNull TextView printBtn,
      @NonNull ProgressBar prograssbarCart) {
    this.rootView = rootView;
    this.ashtrakBtn = ashtrakBtn;
    this.cartBtnList = cartBtnList;
    this.cartRecyclerView = cartRecyclerView;
    this.emptyCartText = emptyCartText;
    this.printBtn = printBtn;
    this.prograssbarCart = prograssbarCart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is safe here only because attachToParent is false and addView is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the root's layout params, but false keeps the inflater from attaching it;
    // with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one ends the search and is reported.
    int id;
    // For instance, if only print_btn is absent, the first four lookups pass, id keeps
    // R.id.print_btn, and prograssbar_cart is never looked up.
    missingId: {
      id = R.id.ashtrak_btn;
      TextView ashtrakBtn = ViewBindings.findChildViewById(rootView, id);
      if (ashtrakBtn == null) {
        break missingId;
      }

      id = R.id.cart_btn_list;
      LinearLayout cartBtnList = ViewBindings.findChildViewById(rootView, id);
      if (cartBtnList == null) {
        break missingId;
      }

      id = R.id.cartRecyclerView;
      RecyclerView cartRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cartRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyCartText;
      TextView emptyCartText = ViewBindings.findChildViewById(rootView, id);
      if (emptyCartText == null) {
        break missingId;
      }

      id = R.id.print_btn;
      TextView printBtn = ViewBindings.findChildViewById(rootView, id);
      if (printBtn == null) {
        break missingId;
      }

      id = R.id.prograssbar_cart;
      ProgressBar prograssbarCart = ViewBindings.findChildViewById(rootView, id);
      if (prograssbarCart == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException when the root is another kind of view.
      return new FragmentCartBinding((RelativeLayout) rootView, ashtrakBtn, cartBtnList,
          cartRecyclerView, emptyCartText, printBtn, prograssbarCart);
    }
    // Turns the ID left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
