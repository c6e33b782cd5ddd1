/*
 * Gives typed access to the views of the fragment_verification layout: two buttons, six EditText
 * fields numbered etCode1 to etCode6, and three TextViews, all under a LinearLayout root. The
 * inflate overloads build the layout and feed its root to bind. bind looks up each child in a set
 * order before it calls the private constructor. If a child is missing, bind throws a
 * NullPointerException naming the first id it could not find, so an instance never holds a partial
 * set of views.
 */
package com.zalteria.alraskon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalteria.alraskon.R;

public final class FragmentVerificationBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout. getRoot returns this same object, and a root of
   * another type makes bind throw a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnResendCode;

  @NonNull
  public final Button btnVerify;

  /**
   * The six code fields are separate views with their own ids, etCode1 through etCode6. This class
   * keeps them only as distinct fields and links them in no way: no array, no shared listener, no
   * focus order.
   */
  @NonNull
  public final EditText etCode1;

  @NonNull
  public final EditText etCode2;

  @NonNull
  public final EditText etCode3;

  @NonNull
  public final EditText etCode4;

  @NonNull
  public final EditText etCode5;

  @NonNull
  public final EditText etCode6;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvWhatsAppMessage;

  /**
   * Typed as TextView, as bind looks it up. A Button in the layout would still pass the lookup
   * because Button extends TextView, but the field exposes only TextView methods.
   */
  @NonNull
  public final TextView verificationToLoginBtn;

  /**
   * Assigns each found view to its field with no checks. It relies on bind having confirmed that
   * all eleven children exist.
   */
  private FragmentVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnResendCode, @NonNull Button btnVerify, @NonNull EditText etCode1,
      @NonNull EditText etCode2, @NonNull EditText etCode3, @NonNull EditText etCode4,
      @NonNull EditText etCode5, @NonNull EditText etCode6, @NonNull TextView tvPhoneNumber,
      @NonNull TextView tvWhatsAppMessage, @NonNull TextView verificationToLoginBtn) {
    this.rootView = rootView;
    this.btnResendCode = btnResendCode;
    this.btnVerify = btnVerify;
    this.etCode1 = etCode1;
    this.etCode2 = etCode2;
    this.etCode3 = etCode3;
    this.etCode4 = etCode4;
    this.etCode5 = etCode5;
    this.etCode6 = etCode6;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvWhatsAppMessage = tvWhatsAppMessage;
    this.verificationToLoginBtn = verificationToLoginBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container. Set them yourself
   * if the view is added somewhere later.
   */
  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the new root, not the parent, reaches bind. It attaches
   * the root through addView afterwards, so attachToParent true with a null parent throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under rootView for each id in field order. Example: if etCode1 through etCode3 exist
   * but etCode4 does not, the fourth check breaks out with id set to etCode4, the later lookups
   * are never tried, and the exception message ends with the name of etCode4.
   */
  @NonNull
  public static FragmentVerificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnResendCode;
      Button btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.etCode1;
      EditText etCode1 = ViewBindings.findChildViewById(rootView, id);
      if (etCode1 == null) {
        break missingId;
      }

      id = R.id.etCode2;
      EditText etCode2 = ViewBindings.findChildViewById(rootView, id);
      if (etCode2 == null) {
        break missingId;
      }

      id = R.id.etCode3;
      EditText etCode3 = ViewBindings.findChildViewById(rootView, id);
      if (etCode3 == null) {
        break missingId;
      }

      id = R.id.etCode4;
      EditText etCode4 = ViewBindings.findChildViewById(rootView, id);
      if (etCode4 == null) {
        break missingId;
      }

      id = R.id.etCode5;
      EditText etCode5 = ViewBindings.findChildViewById(rootView, id);
      if (etCode5 == null) {
        break missingId;
      }

      id = R.id.etCode6;
      EditText etCode6 = ViewBindings.findChildViewById(rootView, id);
      if (etCode6 == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvWhatsAppMessage;
      TextView tvWhatsAppMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsAppMessage == null) {
        break missingId;
      }

      id = R.id.verification_to_login_btn;
      TextView verificationToLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (verificationToLoginBtn == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast is the last point that can fail.
      return new FragmentVerificationBinding((LinearLayout) rootView, btnResendCode, btnVerify,
          etCode1, etCode2, etCode3, etCode4, etCode5, etCode6, tvPhoneNumber, tvWhatsAppMessage,
          verificationToLoginBtn);
    }
    // getResourceName converts the numeric id into its readable name, so the error points at the
    // layout entry rather than at a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
