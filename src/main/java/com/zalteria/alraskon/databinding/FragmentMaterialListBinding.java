/*
 * Binds the views of the fragment_material_list layout to typed fields so callers can reach them
 * without looking each one up. Control enters through either inflate overload, which inflates the
 * layout and passes its root to bind, or through bind directly on a root obtained some other way.
 * bind looks up each child id in a fixed order and throws, naming the first one that is absent.
 * Otherwise it passes every view to the private constructor, which stores them in final fields. An
 * instance holds no other state, and getRoot returns the ConstraintLayout root the views were
 * found under.
 */
package com.zalteria.alraskon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalteria.alraskon.R;

/**
 * Instances do not change after construction: every field is final and set once, and no instance
 * method swaps the views held. One instance therefore stays consistent for as long as its root
 * view is in use.
 */
public final class FragmentMaterialListBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout, the same object given to bind and cast to
   * ConstraintLayout there; it is private, so it is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * CheckBox fields bound from R.id.Radio_mokarar, Radio_quiz, Radio_quiz_all and Radio_voice.
   * Like every public field here, each is non-null because bind refuses to construct the binding
   * when its lookup fails, so callers need no null checks.
   */
  @NonNull
  public final CheckBox RadioMokarar;

  @NonNull
  public final CheckBox RadioQuiz;

  @NonNull
  public final CheckBox RadioQuizAll;

  @NonNull
  public final CheckBox RadioVoice;

  /**
   * TextView fields read from ids ashtrak_material_name, ashtrak_material_note and
   * ashtrak_view_mokarar_name, searched for below the root rather than only among its direct
   * children.
   */
  @NonNull
  public final TextView ashtrakMaterialName;

  @NonNull
  public final TextView ashtrakMaterialNote;

  @NonNull
  public final TextView ashtrakViewMokararName;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final ImageButton helpMokarar;

  @NonNull
  public final ImageButton helpQuizAll;

  @NonNull
  public final ImageButton helpVoice;

  /**
   * Two RecyclerView fields are held, this one and verticalMaterialsRecycler. The binding sets no
   * adapter or layout manager on either, so the code using the binding must configure both before
   * they can show items.
   */
  @NonNull
  public final RecyclerView horizontalCategoriesRecycler;

  @NonNull
  public final ImageButton materialAshtrakBtnClose;

  /**
   * A ConstraintLayout found inside the root; it is a separate view from rootView even though the
   * two share a type.
   */
  @NonNull
  public final ConstraintLayout materialAshtrakMessage;

  @NonNull
  public final ImageView materialIconBack;

  @NonNull
  public final FrameLayout materialMiniUnitContainer;

  @NonNull
  public final Toolbar materialToolbar;

  /**
   * Four separate TextViews come from ids material_toolbar_year1 through material_toolbar_year4.
   * They are distinct fields rather than an array, so code that treats them as a set has to name
   * each one.
   */
  @NonNull
  public final TextView materialToolbarYear1;

  @NonNull
  public final TextView materialToolbarYear2;

  @NonNull
  public final TextView materialToolbarYear3;

  @NonNull
  public final TextView materialToolbarYear4;

  /**
   * Bound from R.id.subscrbe_rseed_text; the field name mirrors that id's spelling as it stands.
   */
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

  @NonNull
  public final RecyclerView verticalMaterialsRecycler;

  /**
   * Private, so instances come only from bind and, through it, from inflate; bind checks every
   * argument for null before this runs.
   */
  private FragmentMaterialListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox RadioMokarar, @NonNull CheckBox RadioQuiz, @NonNull CheckBox RadioQuizAll,
      @NonNull CheckBox RadioVoice, @NonNull TextView ashtrakMaterialName,
      @NonNull TextView ashtrakMaterialNote, @NonNull TextView ashtrakViewMokararName,
      @NonNull TextView emptyStateText, @NonNull ImageButton helpMokarar,
      @NonNull ImageButton helpQuizAll, @NonNull ImageButton helpVoice,
      @NonNull RecyclerView horizontalCategoriesRecycler,
      @NonNull ImageButton materialAshtrakBtnClose, @NonNull ConstraintLayout materialAshtrakMessage,
      @NonNull ImageView materialIconBack, @NonNull FrameLayout materialMiniUnitContainer,
      @NonNull Toolbar materialToolbar, @NonNull TextView materialToolbarYear1,
      @NonNull TextView materialToolbarYear2, @NonNull TextView materialToolbarYear3,
      @NonNull TextView materialToolbarYear4, @NonNull TextView subscrbeRseedText,
      @NonNull Button subscribeBtn, @NonNull TextView textDiscount,
      @NonNull TextView textQuizAllPrice, @NonNull TextView textQuizPrice,
      @NonNull TextView textTotalPrice, @NonNull TextView textUnitPrice,
      @NonNull TextView textVoicePrice, @NonNull RecyclerView verticalMaterialsRecycler) {
    // Assignments follow parameter order. Most parameters share the type TextView, so bind's
    // argument list must keep exactly this order: a swap would still compile but would attach the
    // wrong view to a field.
    this.rootView = rootView;
    this.RadioMokarar = RadioMokarar;
    this.RadioQuiz = RadioQuiz;
    this.RadioQuizAll = RadioQuizAll;
    this.RadioVoice = RadioVoice;
    this.ashtrakMaterialName = ashtrakMaterialName;
    this.ashtrakMaterialNote = ashtrakMaterialNote;
    this.ashtrakViewMokararName = ashtrakViewMokararName;
    this.emptyStateText = emptyStateText;
    this.helpMokarar = helpMokarar;
    this.helpQuizAll = helpQuizAll;
    this.helpVoice = helpVoice;
    this.horizontalCategoriesRecycler = horizontalCategoriesRecycler;
    this.materialAshtrakBtnClose = materialAshtrakBtnClose;
    this.materialAshtrakMessage = materialAshtrakMessage;
    this.materialIconBack = materialIconBack;
    this.materialMiniUnitContainer = materialMiniUnitContainer;
    this.materialToolbar = materialToolbar;
    this.materialToolbarYear1 = materialToolbarYear1;
    this.materialToolbarYear2 = materialToolbarYear2;
    this.materialToolbarYear3 = materialToolbarYear3;
    this.materialToolbarYear4 = materialToolbarYear4;
    this.subscrbeRseedText = subscrbeRseedText;
    this.subscribeBtn = subscribeBtn;
    this.textDiscount = textDiscount;
    this.textQuizAllPrice = textQuizAllPrice;
    this.textQuizPrice = textQuizPrice;
    this.textTotalPrice = textTotalPrice;
    this.textUnitPrice = textUnitPrice;
    this.textVoicePrice = textVoicePrice;
    this.verticalMaterialsRecycler = verticalMaterialsRecycler;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout and returns the root stored at
   * construction, with no lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root is not attached and has no container to
   * resolve the layout root's layout_ attributes against.
   */
  @NonNull
  public static FragmentMaterialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that LayoutInflater can build layout params
    // for the root from the parent without adding it; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_material_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  /**
   * Builds the binding only if every required child is found under rootView. rootView must be this
   * layout's ConstraintLayout root; otherwise the cast at construction throws ClassCastException
   * after all lookups pass.
   */
  @NonNull
  public static FragmentMaterialListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the constructor call and
    // landing on the error path with id still set to the absent view. The first absent id in
    // lookup order is the one reported, even if later ones are also missing.
    missingId: {
      id = R.id.Radio_mokarar;
      // findChildViewById returns null when no view below rootView has the id. A view that has
      // this id but a different type fails with ClassCastException at this assignment instead of
      // taking the missing-view path.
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

      id = R.id.emptyStateText;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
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

      id = R.id.horizontalCategoriesRecycler;
      RecyclerView horizontalCategoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (horizontalCategoriesRecycler == null) {
        break missingId;
      }

      id = R.id.material_ashtrak_btn_close;
      ImageButton materialAshtrakBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (materialAshtrakBtnClose == null) {
        break missingId;
      }

      id = R.id.material_ashtrak_message;
      ConstraintLayout materialAshtrakMessage = ViewBindings.findChildViewById(rootView, id);
      if (materialAshtrakMessage == null) {
        break missingId;
      }

      id = R.id.material_icon_back;
      ImageView materialIconBack = ViewBindings.findChildViewById(rootView, id);
      if (materialIconBack == null) {
        break missingId;
      }

      id = R.id.material_mini_unit_container;
      FrameLayout materialMiniUnitContainer = ViewBindings.findChildViewById(rootView, id);
      if (materialMiniUnitContainer == null) {
        break missingId;
      }

      id = R.id.material_toolbar;
      Toolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.material_toolbar_year1;
      TextView materialToolbarYear1 = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbarYear1 == null) {
        break missingId;
      }

      id = R.id.material_toolbar_year2;
      TextView materialToolbarYear2 = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbarYear2 == null) {
        break missingId;
      }

      id = R.id.material_toolbar_year3;
      TextView materialToolbarYear3 = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbarYear3 == null) {
        break missingId;
      }

      id = R.id.material_toolbar_year4;
      TextView materialToolbarYear4 = ViewBindings.findChildViewById(rootView, id);
      if (materialToolbarYear4 == null) {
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

      id = R.id.verticalMaterialsRecycler;
      RecyclerView verticalMaterialsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (verticalMaterialsRecycler == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the arguments must stay in the constructor's
      // parameter order.
      return new FragmentMaterialListBinding((ConstraintLayout) rootView, RadioMokarar, RadioQuiz,
          RadioQuizAll, RadioVoice, ashtrakMaterialName, ashtrakMaterialNote, ashtrakViewMokararName,
          emptyStateText, helpMokarar, helpQuizAll, helpVoice, horizontalCategoriesRecycler,
          materialAshtrakBtnClose, materialAshtrakMessage, materialIconBack,
          materialMiniUnitContainer, materialToolbar, materialToolbarYear1, materialToolbarYear2,
          materialToolbarYear3, materialToolbarYear4, subscrbeRseedText, subscribeBtn, textDiscount,
          textQuizAllPrice, textQuizPrice, textTotalPrice, textUnitPrice, textVoicePrice,
          verticalMaterialsRecycler);
    }
    // Reached only through a break. Worked example: if Radio_mokarar is found but Radio_quiz is
    // not, id was last set to R.id.Radio_quiz, so getResourceName returns a string of the form
    // package:id/Radio_quiz, and that is the name the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException propagates out of bind and through inflate, so a layout
    // lacking any required id fails at binding time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
