/*
 * Inflates R.layout.fragment_print, or takes a root already inflated from it, and holds
 * thirty-four of its views in public final fields: EditTexts, Spinners, Buttons, two Toolbars, two
 * RecyclerViews, two RelativeLayouts and many TextViews. inflate creates the root and hands it to
 * bind. bind searches for each view by id in a fixed order and calls the private constructor only
 * once every search has succeeded. A caller therefore gets either an instance whose fields are all
 * non-null or an exception naming the first id that was not found, and nothing is bound partially.
 */
package com.zalteria.alraskon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalteria.alraskon.R;

public final class FragmentPrintBinding implements ViewBinding {
  /**
   * Private and read only through getRoot; bind stores the root it received here after casting it
   * to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the view that bind found under the matching id, e.g.
   * recyclerViewPrintSeme2 under R.id.recyclerViewPrint_seme2 and printGovernorateSpinner under
   * R.id.printGovernorateSpinner. Adding a view means adding a field, a constructor parameter, an
   * assignment, a lookup and an argument, all in matching positions.
   */
  @NonNull
  public final ImageButton icoPrintLayClose;

  @NonNull
  public final ImageButton icoPrintLayCloseFinishMsg;

  @NonNull
  public final Button printAcceptDelvBtn;

  @NonNull
  public final EditText printCusNameTxt;

  @NonNull
  public final EditText printCusNoteTxt;

  @NonNull
  public final EditText printCusPhoneTxt;

  @NonNull
  public final TextView printDelvPrice;

  /**
   * printDelvSpinner and printDelvSpinner2 are two distinct views, under print_delv_spinner and
   * print_delv_spinner2, and bind requires both.
   */
  @NonNull
  public final Spinner printDelvSpinner;

  @NonNull
  public final Spinner printDelvSpinner2;

  @NonNull
  public final Button printFinishDelvBtn;

  @NonNull
  public final Spinner printGovernorateSpinner;

  @NonNull
  public final ImageView printIconBack;

  @NonNull
  public final RelativeLayout printLayDelv;

  @NonNull
  public final RelativeLayout printLayDelvFinishMsg;

  @NonNull
  public final TextView printMsgFinishDelvTxt;

  @NonNull
  public final TextView printMsgFinishMtxt;

  @NonNull
  public final TextView printMsgFinishNoteTxt;

  @NonNull
  public final TextView printMsgFinishPriceTxt;

  @NonNull
  public final TextView printMsgFinishUnameTxt;

  @NonNull
  public final TextView printMsgFinishUphoneTxt;

  @NonNull
  public final Button printPrintButton;

  /**
   * printToolbar and toolbarPrintTop are separate Toolbars, found under print_toolbar and
   * toolbar_print_top.
   */
  @NonNull
  public final Toolbar printToolbar;

  @NonNull
  public final TextView printToolbarText;

  @NonNull
  public final TextView printToolbarYear1;

  @NonNull
  public final TextView printToolbarYear2;

  @NonNull
  public final TextView printToolbarYear3;

  @NonNull
  public final TextView printToolbarYear4;

  @NonNull
  public final TextView printTxtAllprice;

  @NonNull
  public final TextView printTxtCount;

  @NonNull
  public final Spinner printTypeSpinner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewPrint;

  @NonNull
  public final RecyclerView recyclerViewPrintSeme2;

  @NonNull
  public final Toolbar toolbarPrintTop;

  /**
   * Arguments are matched by position only. Fourteen parameters share the TextView type and four
   * share the Spinner type, so swapping two of one type still compiles but binds each field to the
   * other view.
   */
  private FragmentPrintBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton icoPrintLayClose, @NonNull ImageButton icoPrintLayCloseFinishMsg,
      @NonNull Button printAcceptDelvBtn, @NonNull EditText printCusNameTxt,
      @NonNull EditText printCusNoteTxt, @NonNull EditText printCusPhoneTxt,
      @NonNull TextView printDelvPrice, @NonNull Spinner printDelvSpinner,
      @NonNull Spinner printDelvSpinner2, @NonNull Button printFinishDelvBtn,
      @NonNull Spinner printGovernorateSpinner, @NonNull ImageView printIconBack,
      @NonNull RelativeLayout printLayDelv, @NonNull RelativeLayout printLayDelvFinishMsg,
      @NonNull TextView printMsgFinishDelvTxt, @NonNull TextView printMsgFinishMtxt,
      @NonNull TextView printMsgFinishNoteTxt, @NonNull TextView printMsgFinishPriceTxt,
      @NonNull TextView printMsgFinishUnameTxt, @NonNull TextView printMsgFinishUphoneTxt,
      @NonNull Button printPrintButton, @NonNull Toolbar printToolbar,
      @NonNull TextView printToolbarText, @NonNull TextView printToolbarYear1,
      @NonNull TextView printToolbarYear2, @NonNull TextView printToolbarYear3,
      @NonNull TextView printToolbarYear4, @NonNull TextView printTxtAllprice,
      @NonNull TextView printTxtCount, @NonNull Spinner printTypeSpinner,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewPrint,
      @NonNull RecyclerView recyclerViewPrintSeme2, @NonNull Toolbar toolbarPrintTop) {
    // Each field is assigned once here and never again, since all of them are final.
    this.rootView = rootView;
    this.icoPrintLayClose = icoPrintLayClose;
    this.icoPrintLayCloseFinishMsg = icoPrintLayCloseFinishMsg;
    this.printAcceptDelvBtn = printAcceptDelvBtn;
    this.printCusNameTxt = printCusNameTxt;
    this.printCusNoteTxt = printCusNoteTxt;
    this.printCusPhoneTxt = printCusPhoneTxt;
    this.printDelvPrice = printDelvPrice;
    this.printDelvSpinner = printDelvSpinner;
    this.printDelvSpinner2 = printDelvSpinner2;
    this.printFinishDelvBtn = printFinishDelvBtn;
    this.printGovernorateSpinner = printGovernorateSpinner;
    this.printIconBack = printIconBack;
    this.printLayDelv = printLayDelv;
    this.printLayDelvFinishMsg = printLayDelvFinishMsg;
    this.printMsgFinishDelvTxt = printMsgFinishDelvTxt;
    this.printMsgFinishMtxt = printMsgFinishMtxt;
    this.printMsgFinishNoteTxt = printMsgFinishNoteTxt;
    this.printMsgFinishPriceTxt = printMsgFinishPriceTxt;
    this.printMsgFinishUnameTxt = printMsgFinishUnameTxt;
    this.printMsgFinishUphoneTxt = printMsgFinishUphoneTxt;
    this.printPrintButton = printPrintButton;
    this.printToolbar = printToolbar;
    this.printToolbarText = printToolbarText;
    this.printToolbarYear1 = printToolbarYear1;
    this.printToolbarYear2 = printToolbarYear2;
    this.printToolbarYear3 = printToolbarYear3;
    this.printToolbarYear4 = printToolbarYear4;
    this.printTxtAllprice = printTxtAllprice;
    this.printTxtCount = printTxtCount;
    this.printTypeSpinner = printTypeSpinner;
    this.progressBar = progressBar;
    this.recyclerViewPrint = recyclerViewPrint;
    this.recyclerViewPrintSeme2 = recyclerViewPrintSeme2;
    this.toolbarPrintTop = toolbarPrintTop;
  }

  /**
   * Narrows the View that ViewBinding returns to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrintBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater cannot make layout params for the root, so its layout_
    // attributes are ignored until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that this call returns the layout root for bind instead of
    // parent; when attaching is asked for, addView below does it and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrintBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id kept for the error message.
    int id;
    // Thirty-four lookups run in this order and the first null wins: if only toolbar_print_top is
    // missing, the thirty-three before it succeed, id ends at R.id.toolbar_print_top, and the
    // break skips the constructor.
    missingId: {
      id = R.id.ico_print_lay_close;
      // A view found under this id that is not an ImageButton throws ClassCastException at the
      // assignment; the same holds for every lookup below, each with its own type.
      ImageButton icoPrintLayClose = ViewBindings.findChildViewById(rootView, id);
      if (icoPrintLayClose == null) {
        break missingId;
      }

      id = R.id.ico_print_lay_close_finish_msg;
      ImageButton icoPrintLayCloseFinishMsg = ViewBindings.findChildViewById(rootView, id);
      if (icoPrintLayCloseFinishMsg == null) {
        break missingId;
      }

      id = R.id.print_accept_delv_btn;
      // Three Button lookups are spread through the order: here, at print_finish_delv_btn and at
      // print_printButton.
      Button printAcceptDelvBtn = ViewBindings.findChildViewById(rootView, id);
      if (printAcceptDelvBtn == null) {
        break missingId;
      }

      // The three EditText lookups follow; a plain TextView under one of these ids fails the cast,
      // because EditText is the narrower type.
      id = R.id.print_cus_name_txt;
      EditText printCusNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (printCusNameTxt == null) {
        break missingId;
      }

      id = R.id.print_cus_note_txt;
      EditText printCusNoteTxt = ViewBindings.findChildViewById(rootView, id);
      if (printCusNoteTxt == null) {
        break missingId;
      }

      id = R.id.print_cus_phone_txt;
      EditText printCusPhoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (printCusPhoneTxt == null) {
        break missingId;
      }

      id = R.id.print_delv_price;
      TextView printDelvPrice = ViewBindings.findChildViewById(rootView, id);
      if (printDelvPrice == null) {
        break missingId;
      }

      id = R.id.print_delv_spinner;
      Spinner printDelvSpinner = ViewBindings.findChildViewById(rootView, id);
      if (printDelvSpinner == null) {
        break missingId;
      }

      id = R.id.print_delv_spinner2;
      Spinner printDelvSpinner2 = ViewBindings.findChildViewById(rootView, id);
      if (printDelvSpinner2 == null) {
        break missingId;
      }

      id = R.id.print_finish_delv_btn;
      Button printFinishDelvBtn = ViewBindings.findChildViewById(rootView, id);
      if (printFinishDelvBtn == null) {
        break missingId;
      }

      // This id is in camel case, unlike most here; the reference must match the layout exactly,
      // so renaming the id there breaks compilation at this line.
      id = R.id.printGovernorateSpinner;
      Spinner printGovernorateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (printGovernorateSpinner == null) {
        break missingId;
      }

      id = R.id.print_icon_back;
      ImageView printIconBack = ViewBindings.findChildViewById(rootView, id);
      if (printIconBack == null) {
        break missingId;
      }

      // The two RelativeLayout lookups are checked like any other view; a layout that swaps either
      // one for another container class fails the cast.
      id = R.id.print_lay_delv;
      RelativeLayout printLayDelv = ViewBindings.findChildViewById(rootView, id);
      if (printLayDelv == null) {
        break missingId;
      }

      id = R.id.print_lay_delv_finish_msg;
      RelativeLayout printLayDelvFinishMsg = ViewBindings.findChildViewById(rootView, id);
      if (printLayDelvFinishMsg == null) {
        break missingId;
      }

      // Six TextView lookups for the print_msg_finish_ ids follow, and each is required on its
      // own.
      id = R.id.print_msg_finish_delv_txt;
      TextView printMsgFinishDelvTxt = ViewBindings.findChildViewById(rootView, id);
      if (printMsgFinishDelvTxt == null) {
        break missingId;
      }

      id = R.id.print_msg_finish_mtxt;
      TextView printMsgFinishMtxt = ViewBindings.findChildViewById(rootView, id);
      if (printMsgFinishMtxt == null) {
        break missingId;
      }

      id = R.id.print_msg_finish_note_txt;
      TextView printMsgFinishNoteTxt = ViewBindings.findChildViewById(rootView, id);
      if (printMsgFinishNoteTxt == null) {
        break missingId;
      }

      id = R.id.print_msg_finish_price_txt;
      TextView printMsgFinishPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (printMsgFinishPriceTxt == null) {
        break missingId;
      }

      id = R.id.print_msg_finish_uname_txt;
      TextView printMsgFinishUnameTxt = ViewBindings.findChildViewById(rootView, id);
      if (printMsgFinishUnameTxt == null) {
        break missingId;
      }

      id = R.id.print_msg_finish_uphone_txt;
      TextView printMsgFinishUphoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (printMsgFinishUphoneTxt == null) {
        break missingId;
      }

      // print_printButton mixes underscore and camel case; the id must be written exactly as the
      // layout declares it.
      id = R.id.print_printButton;
      Button printPrintButton = ViewBindings.findChildViewById(rootView, id);
      if (printPrintButton == null) {
        break missingId;
      }

      // Both Toolbar lookups need the androidx.appcompat class; a framework android.widget.Toolbar
      // under print_toolbar or toolbar_print_top fails the cast.
      id = R.id.print_toolbar;
      Toolbar printToolbar = ViewBindings.findChildViewById(rootView, id);
      if (printToolbar == null) {
        break missingId;
      }

      id = R.id.print_toolbar_text;
      TextView printToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (printToolbarText == null) {
        break missingId;
      }

      // The four year text views have separate ids and each is required; a missing
      // print_toolbar_year3 is reported even when year1 and year2 were found.
      id = R.id.print_toolbar_year1;
      TextView printToolbarYear1 = ViewBindings.findChildViewById(rootView, id);
      if (printToolbarYear1 == null) {
        break missingId;
      }

      id = R.id.print_toolbar_year2;
      TextView printToolbarYear2 = ViewBindings.findChildViewById(rootView, id);
      if (printToolbarYear2 == null) {
        break missingId;
      }

      id = R.id.print_toolbar_year3;
      TextView printToolbarYear3 = ViewBindings.findChildViewById(rootView, id);
      if (printToolbarYear3 == null) {
        break missingId;
      }

      id = R.id.print_toolbar_year4;
      TextView printToolbarYear4 = ViewBindings.findChildViewById(rootView, id);
      if (printToolbarYear4 == null) {
        break missingId;
      }

      id = R.id.print_txt_allprice;
      TextView printTxtAllprice = ViewBindings.findChildViewById(rootView, id);
      if (printTxtAllprice == null) {
        break missingId;
      }

      // print_txt_allprice and print_txt_count are bound as TextViews, so an EditText under either
      // id still passes, since it is a TextView subclass.
      id = R.id.print_txt_count;
      TextView printTxtCount = ViewBindings.findChildViewById(rootView, id);
      if (printTxtCount == null) {
        break missingId;
      }

      // This is the last Spinner lookup; all four Spinner ids must resolve.
      id = R.id.print_type_spinner;
      Spinner printTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (printTypeSpinner == null) {
        break missingId;
      }

      // Only a ProgressBar, or a subclass of it, passes the assignment here.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewPrint;
      RecyclerView recyclerViewPrint = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPrint == null) {
        break missingId;
      }

      // recyclerViewPrint and recyclerViewPrint_seme2 are distinct ids, and both RecyclerViews
      // must exist for binding to succeed.
      id = R.id.recyclerViewPrint_seme2;
      RecyclerView recyclerViewPrintSeme2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPrintSeme2 == null) {
        break missingId;
      }

      // This is the last lookup; its absence is reported only when the thirty-three views above
      // all exist.
      id = R.id.toolbar_print_top;
      Toolbar toolbarPrintTop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPrintTop == null) {
        break missingId;
      }

      // Reached only after all thirty-four views were found; the FrameLayout cast throws
      // ClassCastException if the root given to bind is some other class.
      return new FragmentPrintBinding((FrameLayout) rootView, icoPrintLayClose,
          icoPrintLayCloseFinishMsg, printAcceptDelvBtn, printCusNameTxt, printCusNoteTxt,
          printCusPhoneTxt, printDelvPrice, printDelvSpinner, printDelvSpinner2, printFinishDelvBtn,
          printGovernorateSpinner, printIconBack, printLayDelv, printLayDelvFinishMsg,
          printMsgFinishDelvTxt, printMsgFinishMtxt, printMsgFinishNoteTxt, printMsgFinishPriceTxt,
          printMsgFinishUnameTxt, printMsgFinishUphoneTxt, printPrintButton, printToolbar,
          printToolbarText, printToolbarYear1, printToolbarYear2, printToolbarYear3,
          printToolbarYear4, printTxtAllprice, printTxtCount, printTypeSpinner, progressBar,
          recyclerViewPrint, recyclerViewPrintSeme2, toolbarPrintTop);
    }
    // Gives the "package:type/entry" form, e.g. "com.zalteria.alraskon:id/toolbar_print_top", so
    // the message names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it leaves bind and both inflate overloads without a throws clause; when
    // attachToParent was true, the root has already been added to parent by the time this is
    // thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
