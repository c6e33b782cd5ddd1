/*
 * Inflates R.layout.fragment_notifications, or takes a root already inflated from it, and keeps
 * typed references to eight of its views in final fields so callers use them without searching by
 * id. Both inflate overloads end in bind, which looks up every view in a fixed order before it
 * calls the private constructor, so a returned instance never holds a null field.
 */
package com.zalteria.alraskon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalteria.alraskon.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appNotifBtn;

  @NonNull
  public final TextView emptyNotifText;

  @NonNull
  public final TextView myNotifBtn;

  @NonNull
  public final LinearLayout notifBtnList;

  @NonNull
  public final ImageView notifIconBack;

  @NonNull
  public final ProgressBar notifProgressBar;

  @NonNull
  public final RecyclerView notifRecyclerView;

  @NonNull
  public final Toolbar notifToolbar;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appNotifBtn, @NonNull TextView emptyNotifText, @NonNull TextView myNotifBtn,
      @NonNull LinearLayout notifBtnList, @NonNull ImageView notifIconBack,
      @NonNull ProgressBar notifProgressBar, @NonNull RecyclerView notifRecyclerView,
      @NonNull Toolbar notifToolbar) {
    this.rootView = rootView;
    this.appNotifBtn = appNotifBtn;
    this.emptyNotifText = emptyNotifText;
    this.myNotifBtn = myNotifBtn;
    this.notifBtnList = notifBtnList;
    this.notifIconBack = notifIconBack;
    this.notifProgressBar = notifProgressBar;
    this.notifRecyclerView = notifRecyclerView;
    this.notifToolbar = notifToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes stay unapplied until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root, which bind needs;
    // attaching is done by hand below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // When several views are missing, the earliest one in this order is reported: with
    // app_notif_btn and notif_toolbar both absent, id still holds R.id.app_notif_btn at the break.
    missingId: {
      id = R.id.app_notif_btn;
      // A view found under this id but of another class fails with ClassCastException at this
      // assignment, before the null check runs.
      TextView appNotifBtn = ViewBindings.findChildViewById(rootView, id);
      if (appNotifBtn == null) {
        break missingId;
      }

      id = R.id.empty_notif_text;
      TextView emptyNotifText = ViewBindings.findChildViewById(rootView, id);
      if (emptyNotifText == null) {
        break missingId;
      }

      id = R.id.my_notif_btn;
      TextView myNotifBtn = ViewBindings.findChildViewById(rootView, id);
      if (myNotifBtn == null) {
        break missingId;
      }

      id = R.id.notif_btn_list;
      LinearLayout notifBtnList = ViewBindings.findChildViewById(rootView, id);
      if (notifBtnList == null) {
        break missingId;
      }

      id = R.id.notif_icon_back;
      ImageView notifIconBack = ViewBindings.findChildViewById(rootView, id);
      if (notifIconBack == null) {
        break missingId;
      }

      id = R.id.notif_progress_bar;
      ProgressBar notifProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (notifProgressBar == null) {
        break missingId;
      }

      id = R.id.notif_recycler_view;
      RecyclerView notifRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notifRecyclerView == null) {
        break missingId;
      }

      id = R.id.notif_toolbar;
      Toolbar notifToolbar = ViewBindings.findChildViewById(rootView, id);
      if (notifToolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, appNotifBtn,
          emptyNotifText, myNotifBtn, notifBtnList, notifIconBack, notifProgressBar,
          notifRecyclerView, notifToolbar);
    }
    // Gives the "package:type/entry" form, e.g. "com.zalteria.alraskon:id/notif_toolbar", instead
    // of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it leaves bind and both inflate overloads without a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
