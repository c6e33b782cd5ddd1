/*
 * Builds the forgot-password screen's view holder for R.layout.fragment_forgot_password. As in the
 * other bindings, both inflate overloads end in bind. bind finds seventeen children by ID, stops
 * at the first one that is missing, and otherwise passes all of them, with the ScrollView root, to
 * the private constructor. Callers switch between the three step containers and read the inputs
 * through the public final fields. Each field is assigned once, so a binding always refers to the
 * one view tree it was built from.
 */
package com.zalteria.alraskon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalteria.alraskon.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of R.layout.fragment_forgot_password. Its three steps (phone, code, new password)
 * are the LinearLayouts initialLayout, verificationCodeLayout and newPasswordLayout.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ScrollView rather than a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The three buttons, four text inputs and four TextInputLayouts are separate fields, so each
   * input and its wrapper are reached independently.
   */
  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final Button btnResetPassword;

  @NonNull
  public final Button btnVerifyCode;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etVerificationCode;

  @NonNull
  public final TextView forgotpasswordBackLogin;

  @NonNull
  public final LinearLayout initialLayout;

  @NonNull
  public final LinearLayout newPasswordLayout;

  @NonNull
  public final Spinner spinnerCountryCode;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilNewPassword;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilVerificationCode;

  @NonNull
  public final LinearLayout verificationCodeLayout;

  /**
   * Only bind calls this, so every argument has already been checked to be non-null.
   */
  private FragmentForgotPasswordBinding(@NonNull ScrollView rootView,
      @NonNull Button btnChangePassword, @NonNull Button btnResetPassword,
      @NonNull Button btnVerifyCode, @NonNull TextInputEditText etConfirmPassword,
      @NonNull TextInputEditText etNewPassword, @NonNull TextInputEditText etPhone,
      @NonNull TextInputEditText etVerificationCode, @NonNull TextView forgotpasswordBackLogin,
      @NonNull LinearLayout initialLayout, @NonNull LinearLayout newPasswordLayout,
      @NonNull Spinner spinnerCountryCode, @NonNull TextInputLayout tilConfirmPassword,
      @NonNull TextInputLayout tilNewPassword, @NonNull TextInputLayout tilPhone,
      @NonNull TextInputLayout tilVerificationCode, @NonNull LinearLayout verificationCodeLayout) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.btnResetPassword = btnResetPassword;
    this.btnVerifyCode = btnVerifyCode;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.etPhone = etPhone;
    this.etVerificationCode = etVerificationCode;
    this.forgotpasswordBackLogin = forgotpasswordBackLogin;
    this.initialLayout = initialLayout;
    this.newPasswordLayout = newPasswordLayout;
    this.spinnerCountryCode = spinnerCountryCode;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilNewPassword = tilNewPassword;
    this.tilPhone = tilPhone;
    this.tilVerificationCode = tilVerificationCode;
    this.verificationCodeLayout = verificationCodeLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no container to resolve
    // against, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; the parent, if any, only provides layout params.
    // Attaching happens through addView only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it still holds the ID that was not
    // found.
    int id;
    // Stops at the first missing view. id then names that view for the exception below.
    missingId: {
      // The lookups run in field order, and that order decides which ID is reported when several
      // are missing. For example, if both etPhone and tilPhone are absent, etPhone is named,
      // because it is checked first and the search stops there.
      id = R.id.btnChangePassword;
      Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btnResetPassword;
      Button btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.btnVerifyCode;
      Button btnVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyCode == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etVerificationCode;
      TextInputEditText etVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerificationCode == null) {
        break missingId;
      }

      // The XML ID uses underscores while the field is forgotpasswordBackLogin; renaming the ID in
      // the layout changes this constant and the field with it.
      id = R.id.forgotpassword_back_login;
      TextView forgotpasswordBackLogin = ViewBindings.findChildViewById(rootView, id);
      if (forgotpasswordBackLogin == null) {
        break missingId;
      }

      id = R.id.initialLayout;
      LinearLayout initialLayout = ViewBindings.findChildViewById(rootView, id);
      if (initialLayout == null) {
        break missingId;
      }

      id = R.id.newPasswordLayout;
      LinearLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.spinnerCountryCode;
      // Typed as a plain Spinner; whatever adapter and selection it shows are set up by the screen
      // using the binding, not here.
      Spinner spinnerCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountryCode == null) {
        break missingId;
      }

      id = R.id.tilConfirmPassword;
      TextInputLayout tilConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tilNewPassword;
      TextInputLayout tilNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPassword == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tilVerificationCode;
      TextInputLayout tilVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tilVerificationCode == null) {
        break missingId;
      }

      id = R.id.verificationCodeLayout;
      // Last of the seventeen checks; only when this one passes is the root cast and the binding
      // built.
      LinearLayout verificationCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new FragmentForgotPasswordBinding((ScrollView) rootView, btnChangePassword,
          btnResetPassword, btnVerifyCode, etConfirmPassword, etNewPassword, etPhone,
          etVerificationCode, forgotpasswordBackLogin, initialLayout, newPasswordLayout,
          spinnerCountryCode, tilConfirmPassword, tilNewPassword, tilPhone, tilVerificationCode,
          verificationCodeLayout);
    }
    // Turns the numeric ID into its package:type/entry name, for example
    // com.zalteria.alraskon:id/etPhone, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
