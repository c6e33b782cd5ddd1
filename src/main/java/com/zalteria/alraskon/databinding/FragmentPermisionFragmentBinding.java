/*
 * Inflates R.layout.fragment_permision_fragment, or takes a root already inflated from it, and
 * holds six of its views (two Buttons, two ImageViews and two TextViews) in final fields for
 * direct use. Both inflate overloads pass the new root to bind, which finds every view before the
 * private constructor runs, so a built instance has no null field.
 */
package com.zalteria.alraskon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalteria.alraskon.R;

public final class FragmentPermisionFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout; bind casts the root it is given to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCheckInternet;

  @NonNull
  public final Button btnCheckLocation;

  @NonNull
  public final ImageView ivInternetStatus;

  @NonNull
  public final ImageView ivLocationStatus;

  @NonNull
  public final TextView tvInternetStatus;

  @NonNull
  public final TextView tvLocationStatus;

  private FragmentPermisionFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCheckInternet, @NonNull Button btnCheckLocation,
      @NonNull ImageView ivInternetStatus, @NonNull ImageView ivLocationStatus,
      @NonNull TextView tvInternetStatus, @NonNull TextView tvLocationStatus) {
    this.rootView = rootView;
    this.btnCheckInternet = btnCheckInternet;
    this.btnCheckLocation = btnCheckLocation;
    this.ivInternetStatus = ivInternetStatus;
    this.ivLocationStatus = ivLocationStatus;
    this.tvInternetStatus = tvInternetStatus;
    this.tvLocationStatus = tvLocationStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermisionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied, because the inflater has no
    // parent to make layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermisionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, as bind expects; attachToParent
    // set to true calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_permision_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermisionFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // Six lookups run in order: if iv_location_status is missing, the first three succeed, id is
    // left at R.id.iv_location_status, and the last two views are never searched.
    missingId: {
      id = R.id.btn_check_internet;
      Button btnCheckInternet = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckInternet == null) {
        break missingId;
      }

      id = R.id.btn_check_location;
      Button btnCheckLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckLocation == null) {
        break missingId;
      }

      id = R.id.iv_internet_status;
      ImageView ivInternetStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivInternetStatus == null) {
        break missingId;
      }

      id = R.id.iv_location_status;
      ImageView ivLocationStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationStatus == null) {
        break missingId;
      }

      id = R.id.tv_internet_status;
      // A view of another class under any of these ids throws ClassCastException at its assignment
      // instead of breaking out.
      TextView tvInternetStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInternetStatus == null) {
        break missingId;
      }

      id = R.id.tv_location_status;
      TextView tvLocationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationStatus == null) {
        break missingId;
      }

      // Reached only after all six views were found; a root that is not a FrameLayout throws
      // ClassCastException here.
      return new FragmentPermisionFragmentBinding((FrameLayout) rootView, btnCheckInternet,
          btnCheckLocation, ivInternetStatus, ivLocationStatus, tvInternetStatus,
          tvLocationStatus);
    }
    // Names the id as "com.zalteria.alraskon:id/tv_location_status" rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
