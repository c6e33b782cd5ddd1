/*
 * Holds typed references to the views of the fragment_user_data layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each required child in a fixed order and only then calls the private constructor, so
 * every public field of a returned instance is set. If any child is absent, bind stops at the
 * first one and throws a NullPointerException naming its id. All fields are final and are set
 * once, in the constructor.
 */
package com.zalteria.alraskon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalteria.alraskon.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The only constructor
 * is private, so bind is the one way to get an instance.
 */
public final class FragmentUserDataBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout there. getRoot returns this same object, so the
   * layout's top element must be a LinearLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editDate1;

  @NonNull
  public final EditText editUniNumber;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  /**
   * A LinearLayout found under the root by its own id; it is a separate object from rootView even
   * though both have the same type.
   */
  @NonNull
  public final LinearLayout layTothek;

  @NonNull
  public final ScrollView scrollProfile;

  @NonNull
  public final ScrollView scrollTothek;

  @NonNull
  public final Spinner spinnerCity;

  @NonNull
  public final Spinner spinnerGender;

  @NonNull
  public final Spinner spinnerUniver;

  @NonNull
  public final Spinner spinnerYear;

  @NonNull
  public final Spinner spinnerlakeb;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final Button userDataBtnUploadCard;

  @NonNull
  public final Button userDataBtnUserImg;

  @NonNull
  public final TextView userDataTothekBtn;

  /**
   * Stores the views exactly as bind found them and does no checks of its own. The non-null
   * promise on each field rests on bind having already rejected every missing view.
   */
  private FragmentUserDataBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText editDate1, @NonNull EditText editUniNumber, @NonNull EditText etAddress,
      @NonNull EditText etFirstName, @NonNull EditText etLastName, @NonNull LinearLayout layTothek,
      @NonNull ScrollView scrollProfile, @NonNull ScrollView scrollTothek,
      @NonNull Spinner spinnerCity, @NonNull Spinner spinnerGender, @NonNull Spinner spinnerUniver,
      @NonNull Spinner spinnerYear, @NonNull Spinner spinnerlakeb,
      @NonNull MaterialToolbar toolbar, @NonNull Button userDataBtnUploadCard,
      @NonNull Button userDataBtnUserImg, @NonNull TextView userDataTothekBtn) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editDate1 = editDate1;
    this.editUniNumber = editUniNumber;
    this.etAddress = etAddress;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.layTothek = layTothek;
    this.scrollProfile = scrollProfile;
    this.scrollTothek = scrollTothek;
    this.spinnerCity = spinnerCity;
    this.spinnerGender = spinnerGender;
    this.spinnerUniver = spinnerUniver;
    this.spinnerYear = spinnerYear;
    this.spinnerlakeb = spinnerlakeb;
    this.toolbar = toolbar;
    this.userDataBtnUploadCard = userDataBtnUploadCard;
    this.userDataBtnUserImg = userDataBtnUserImg;
    this.userDataTothekBtn = userDataTothekBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no container to build LayoutParams from and the
   * root's layout attributes are not turned into params. Set params yourself if the view is later
   * added to a container.
   */
  @NonNull
  public static FragmentUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets LayoutParams for that container.
   * attachToRoot is always false, because with true the inflater returns the parent rather than
   * the new root and bind would search the wrong view. Attaching then happens through addView, so
   * attachToParent true with a null parent throws a NullPointerException there.
   */
  @NonNull
  public static FragmentUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every child in field order inside a labelled block. Each miss breaks out with id
   * still holding the id that failed, so only the first missing view is reported. Example: if
   * btnSave is found but edit_date1 is not, the second check breaks, the lookups after it are
   * never tried, and the message ends with the name of edit_date1.
   */
  @NonNull
  public static FragmentUserDataBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break and can name the missing
    // view.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastName;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.lay_tothek;
      LinearLayout layTothek = ViewBindings.findChildViewById(rootView, id);
      if (layTothek == null) {
        break missingId;
      }

      id = R.id.scroll_profile;
      ScrollView scrollProfile = ViewBindings.findChildViewById(rootView, id);
      if (scrollProfile == null) {
        break missingId;
      }

      id = R.id.scroll_tothek;
      ScrollView scrollTothek = ViewBindings.findChildViewById(rootView, id);
      if (scrollTothek == null) {
        break missingId;
      }

      id = R.id.spinnerCity;
      Spinner spinnerCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.spinnerGender;
      Spinner spinnerGender = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = R.id.spinner_univer;
      Spinner spinnerUniver = ViewBindings.findChildViewById(rootView, id);
      if (spinnerUniver == null) {
        break missingId;
      }

      id = R.id.spinnerYear;
      Spinner spinnerYear = ViewBindings.findChildViewById(rootView, id);
      if (spinnerYear == null) {
        break missingId;
      }

      id = R.id.spinnerlakeb;
      Spinner spinnerlakeb = ViewBindings.findChildViewById(rootView, id);
      if (spinnerlakeb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_data_btn_upload_card;
      Button userDataBtnUploadCard = ViewBindings.findChildViewById(rootView, id);
      if (userDataBtnUploadCard == null) {
        break missingId;
      }

      id = R.id.user_data_btn_user_img;
      Button userDataBtnUserImg = ViewBindings.findChildViewById(rootView, id);
      if (userDataBtnUserImg == null) {
        break missingId;
      }

      id = R.id.user_data_tothek_btn;
      TextView userDataTothekBtn = ViewBindings.findChildViewById(rootView, id);
      if (userDataTothekBtn == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast assumes the view passed in is the layout's
      // LinearLayout root.
      return new FragmentUserDataBinding((LinearLayout) rootView, btnSave, editDate1,
          editUniNumber, etAddress, etFirstName, etLastName, layTothek, scrollProfile,
          scrollTothek, spinnerCity, spinnerGender, spinnerUniver, spinnerYear, spinnerlakeb,
          toolbar, userDataBtnUploadCard, userDataBtnUserImg, userDataTothekBtn);
    }
    // getResourceName turns the numeric id into its readable package:id/entry name, so the
    // exception message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
