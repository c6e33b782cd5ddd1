/*
 * Gives typed access to the six child views of the fragment_verification2 layout, whose root is a
 * ScrollView. Both inflate overloads create the view tree and hand its root to bind. bind finds
 * each view in field order and throws a NullPointerException naming the first absent id, so a
 * returned instance always has every field set.
 */
package com.zalteria.alraskon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalteria.alraskon.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentVerification2Binding implements ViewBinding {
  /**
   * The root handed to bind, cast to ScrollView. getRoot returns it, and a root of any other type
   * makes bind fail with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Several ids here, such as btnSave, edit_date1 and toolbar, share names with the user-data
   * layout. Each binding searches only under its own root, so the lookups never mix views from the
   * two layouts.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnUploadCard;

  @NonNull
  public final Button btnUserImg;

  @NonNull
  public final EditText editDate1;

  @NonNull
  public final EditText editUniNumber;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentVerification2Binding(@NonNull ScrollView rootView, @NonNull Button btnSave,
      @NonNull Button btnUploadCard, @NonNull Button btnUserImg, @NonNull EditText editDate1,
      @NonNull EditText editUniNumber, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnUploadCard = btnUploadCard;
    this.btnUserImg = btnUserImg;
    this.editDate1 = editDate1;
    this.editUniNumber = editUniNumber;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerification2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so the returned view is the new root, then attaches it
   * by hand. Passing true needs a non-null parent, or addView throws.
   */
  @NonNull
  public static FragmentVerification2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verification2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order, and id keeps the last id tried. A missing btn_user_img, for
   * instance, stops the search before edit_date1 is tried and is the id named in the error.
   */
  @NonNull
  public static FragmentVerification2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_upload_card;
      Button btnUploadCard = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadCard == null) {
        break missingId;
      }

      id = R.id.btn_user_img;
      Button btnUserImg = ViewBindings.findChildViewById(rootView, id);
      if (btnUserImg == null) {
        break missingId;
      }

      id = R.id.edit_date1;
      EditText editDate1 = ViewBindings.findChildViewById(rootView, id);
      if (editDate1 == null) {
        break missingId;
      }

      id = R.id.edit_uni_number;
      EditText editUniNumber = ViewBindings.findChildViewById(rootView, id);
      if (editUniNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the view passed in is the layout's ScrollView root.
      return new FragmentVerification2Binding((ScrollView) rootView, btnSave, btnUploadCard,
          btnUserImg, editDate1, editUniNumber, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
