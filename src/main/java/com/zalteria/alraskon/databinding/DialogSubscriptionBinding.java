/*
 * Binds the subscription dialog's layout, rooted at a ScrollView, to typed references for nineteen
 * required children: four CheckBox views, four ImageButtons, one Button and ten TextViews. The
 * inflate overloads build the tree from R.layout.dialog_subscription, add it to a parent only on
 * request, and pass the root to bind. bind resolves the children by ID in a fixed order and stops
 * at the first one absent. It calls the private constructor only when all are present, so a caller
 * never receives a binding with a missing view.
 */
package com.zalteria.alraskon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalteria.alraskon.R;

public final class DialogSubscriptionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Field names keep the capital R of their IDs, so Radio_mokarar becomes RadioMokarar rather than
   * starting lower-case like the other fields.
   */
  @NonNull
  public final CheckBox RadioMokarar;

  @NonNull
  public final CheckBox RadioQuiz;

  @NonNull
  public final CheckBox RadioQuizAll;

  @NonNull
  public final CheckBox RadioVoice;

  @NonNull
  public final TextView ashtrakMaterialName;

  @NonNull
  public final TextView ashtrakMaterialNote;

  @NonNull
  public final TextView ashtrakViewMokararName;

  @NonNull
  public final ImageButton helpMokarar;

  @NonNull
  public final ImageButton helpQuizAll;

  @NonNull
  public final ImageButton helpVoice;

  @NonNull
  public final ImageButton materialAshtrakBtnClose;

  @NonNull
  public final TextView subscrbeRseedText;

  @NonNull
  public final Button subscribeBtn;

  @NonNull
  public final TextView textDiscount;

  @NonNull
  public final TextView textQuizAllPrice;

  @NonNull
  public final TextView textQuizPrice;

  @NonNull
  public final TextView textTotalPrice;

  @NonNull
  public final TextView textUnitPrice;

  @NonNull
  public final TextView textVoicePrice;

  /**
   * Stores the references as given and checks nothing itself; bind, its only caller here, has
   * already rejected nulls.
   */
  private DialogSubscriptionBinding(@NonNull ScrollView rootView, @NonNull CheckBox RadioMokarar,
      @NonNull CheckBox RadioQuiz, @NonNull CheckBox RadioQuizAll, @NonNull CheckBox RadioVoice,
      @NonNull TextView ashtrakMaterialName, @NonNull TextView ashtrakMaterialNote,
      @NonNull TextView ashtrakViewMokararName, @NonNull ImageButton helpMokarar,
      @NonNull ImageButton helpQuizAll, @NonNull ImageButton helpVoice,
      @NonNull ImageButton materialAshtrakBtnClose, @NonNull TextView subscrbeRseedText,
      @NonNull Button subscribeBtn, @NonNull TextView textDiscount,
      @NonNull TextView textQuizAllPrice, @NonNull TextView textQuizPrice,
      @NonNull TextView textTotalPrice, @NonNull TextView textUnitPrice,
      @NonNull TextView textVoicePrice) {
    this.rootView = rootView;
    this.RadioMokarar = RadioMokarar;
    this.RadioQuiz = RadioQuiz;
    this.RadioQuizAll = RadioQuizAll;
    this.RadioVoice = RadioVoice;
    this.ashtrakMaterialName = ashtrakMaterialName;
    this.ashtrakMaterialNote = ashtrakMaterialNote;
    this.ashtrakViewMokararName = ashtrakViewMokararName;
    this.helpMokarar = helpMokarar;
    this.helpQuizAll = helpQuizAll;
    this.helpVoice = helpVoice;
    this.materialAshtrakBtnClose = materialAshtrakBtnClose;
    this.subscrbeRseedText = subscrbeRseedText;
    this.subscribeBtn = subscribeBtn;
    this.textDiscount = textDiscount;
    this.textQuizAllPrice = textQuizAllPrice;
    this.textQuizPrice = textQuizPrice;
    this.textTotalPrice = textTotalPrice;
    this.textUnitPrice = textUnitPrice;
    this.textVoicePrice = textVoicePrice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView handed to bind, which on the inflate paths is the root of the newly
    // inflated tree.
    return rootView;
  }

  @NonNull
  public static DialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // parent at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while false stops the inflater from attaching
    // it. Attaching is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubscriptionBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one ends the search and is reported.
    int id;
    // Because id is assigned just before each lookup, it names the failed view when the block is
    // left. If the first eighteen lookups succeed and textVoicePrice is absent, id is
    // R.id.textVoicePrice and the exception reports that name.
    missingId: {
      // The lookup order here, not the layout's order, decides which ID is reported when several
      // views are missing.
      id = R.id.Radio_mokarar;
      // The assignment casts the found view to CheckBox, so a view with this ID but of another
      // class throws ClassCastException before the null test.
      CheckBox RadioMokarar = ViewBindings.findChildViewById(rootView, id);
      if (RadioMokarar == null) {
        break missingId;
      }

      id = R.id.Radio_quiz;
      CheckBox RadioQuiz = ViewBindings.findChildViewById(rootView, id);
      if (RadioQuiz == null) {
        break missingId;
      }

      id = R.id.Radio_quiz_all;
      CheckBox RadioQuizAll = ViewBindings.findChildViewById(rootView, id);
      if (RadioQuizAll == null) {
        break missingId;
      }

      id = R.id.Radio_voice;
      CheckBox RadioVoice = ViewBindings.findChildViewById(rootView, id);
      if (RadioVoice == null) {
        break missingId;
      }

      id = R.id.ashtrak_material_name;
      TextView ashtrakMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (ashtrakMaterialName == null) {
        break missingId;
      }

      id = R.id.ashtrak_material_note;
      TextView ashtrakMaterialNote = ViewBindings.findChildViewById(rootView, id);
      if (ashtrakMaterialNote == null) {
        break missingId;
      }

      id = R.id.ashtrak_view_mokarar_name;
      TextView ashtrakViewMokararName = ViewBindings.findChildViewById(rootView, id);
      if (ashtrakViewMokararName == null) {
        break missingId;
      }

      id = R.id.help_mokarar;
      ImageButton helpMokarar = ViewBindings.findChildViewById(rootView, id);
      if (helpMokarar == null) {
        break missingId;
      }

      id = R.id.help_quiz_all;
      ImageButton helpQuizAll = ViewBindings.findChildViewById(rootView, id);
      if (helpQuizAll == null) {
        break missingId;
      }

      id = R.id.help_voice;
      ImageButton helpVoice = ViewBindings.findChildViewById(rootView, id);
      if (helpVoice == null) {
        break missingId;
      }

      id = R.id.material_ashtrak_btn_close;
      ImageButton materialAshtrakBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (materialAshtrakBtnClose == null) {
        break missingId;
      }

      id = R.id.subscrbe_rseed_text;
      TextView subscrbeRseedText = ViewBindings.findChildViewById(rootView, id);
      if (subscrbeRseedText == null) {
        break missingId;
      }

      id = R.id.subscribe_btn;
      Button subscribeBtn = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBtn == null) {
        break missingId;
      }

      id = R.id.textDiscount;
      TextView textDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textDiscount == null) {
        break missingId;
      }

      id = R.id.textQuizAllPrice;
      TextView textQuizAllPrice = ViewBindings.findChildViewById(rootView, id);
      if (textQuizAllPrice == null) {
        break missingId;
      }

      id = R.id.textQuizPrice;
      TextView textQuizPrice = ViewBindings.findChildViewById(rootView, id);
      if (textQuizPrice == null) {
        break missingId;
      }

      id = R.id.textTotalPrice;
      TextView textTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (textTotalPrice == null) {
        break missingId;
      }

      id = R.id.textUnitPrice;
      TextView textUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (textUnitPrice == null) {
        break missingId;
      }

      id = R.id.textVoicePrice;
      TextView textVoicePrice = ViewBindings.findChildViewById(rootView, id);
      if (textVoicePrice == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all nineteen lookups, so a root of another type passes
      // through every lookup and then throws ClassCastException.
      return new DialogSubscriptionBinding((ScrollView) rootView, RadioMokarar, RadioQuiz,
          RadioQuizAll, RadioVoice, ashtrakMaterialName, ashtrakMaterialNote, ashtrakViewMokararName,
          helpMokarar, helpQuizAll, helpVoice, materialAshtrakBtnClose, subscrbeRseedText,
          subscribeBtn, textDiscount, textQuizAllPrice, textQuizPrice, textTotalPrice, textUnitPrice,
          textVoicePrice);
    }
    // Turns the numeric ID left in id into its full resource name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws a NullPointerException rather than returning null, which keeps its @NonNull
    // contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
