/*
 * Gives typed, final references to the views of the fragment_material_ashtrak layout, so callers
 * reach them as fields instead of through repeated id lookups. The two inflate methods build the
 * view tree from that layout resource and hand its root to bind. bind finds each required child by
 * id and passes all of them, with the root, to the private constructor. If any child is absent,
 * bind throws, so an instance exists only when every field is non-null.
 */
package com.zalteria.alraskon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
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
 * The ViewBinding interface is met through getRoot alone. All other access goes through the public
 * final fields, which never change after the constructor sets them.
 */
public final class FragmentMaterialAshtrakBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the descendant of the root whose id bind looked up under the
   * matching snake-case or camel-case name. The constructor sets each one exactly once.
   */
  @NonNull
  public final LinearLayout ahstrakBtnOpenAllQuiz;

  @NonNull
  public final LinearLayout ahstrakBtnOpenImportentQuiz;

  @NonNull
  public final LinearLayout ahstrakBtnOpenPageQuiz;

  @NonNull
  public final Button ahstrakBtnOpenQuiz;

  @NonNull
  public final LinearLayout ahstrakBtnOpenUnitQuiz;

  @NonNull
  public final ImageView ahstrakIconBack;

  @NonNull
  public final FrameLayout ashtrakMiniQuizContainer;

  @NonNull
  public final RecyclerView ashtrakQuizListRecycle;

  @NonNull
  public final TextView ashtrakToolbarText;

  @NonNull
  public final LinearLayout ashtrakTopBtnlay;

  @NonNull
  public final Button ashtrakViewQuizBtn;

  @NonNull
  public final Button ashtrakViewUnitsBtn;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final TextView emptyStateText;

  @NonNull
  public final Spinner materialAshtrakSpinner1;

  @NonNull
  public final Spinner materialAshtrakSpinner2;

  @NonNull
  public final Spinner materialAshtrakSpinner3;

  @NonNull
  public final LinearLayout materialAshtrakSpinnerLay;

  @NonNull
  public final RecyclerView materialAshtrakTypeList;

  @NonNull
  public final RecyclerView materialAshtrakUnitlist;

  @NonNull
  public final ProgressBar quizProgressBar;

  @NonNull
  public final LinearLayout shatrakLayQuizList;

  @NonNull
  public final Toolbar toolbarAshtrak;

  /**
   * The constructor is private, so bind is the only way to create an instance. It takes seven
   * LinearLayout parameters and three each of Button, TextView, Spinner and RecyclerView, so
   * arguments swapped within one type still compile. The call in bind must therefore keep this
   * exact order, or fields silently point at the wrong views.
   */
  private FragmentMaterialAshtrakBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ahstrakBtnOpenAllQuiz, @NonNull LinearLayout ahstrakBtnOpenImportentQuiz,
      @NonNull LinearLayout ahstrakBtnOpenPageQuiz, @NonNull Button ahstrakBtnOpenQuiz,
      @NonNull LinearLayout ahstrakBtnOpenUnitQuiz, @NonNull ImageView ahstrakIconBack,
      @NonNull FrameLayout ashtrakMiniQuizContainer, @NonNull RecyclerView ashtrakQuizListRecycle,
      @NonNull TextView ashtrakToolbarText, @NonNull LinearLayout ashtrakTopBtnlay,
      @NonNull Button ashtrakViewQuizBtn, @NonNull Button ashtrakViewUnitsBtn,
      @NonNull TextView btnSubscribe, @NonNull TextView emptyStateText,
      @NonNull Spinner materialAshtrakSpinner1, @NonNull Spinner materialAshtrakSpinner2,
      @NonNull Spinner materialAshtrakSpinner3, @NonNull LinearLayout materialAshtrakSpinnerLay,
      @NonNull RecyclerView materialAshtrakTypeList, @NonNull RecyclerView materialAshtrakUnitlist,
      @NonNull ProgressBar quizProgressBar, @NonNull LinearLayout shatrakLayQuizList,
      @NonNull Toolbar toolbarAshtrak) {
    this.rootView = rootView;
    this.ahstrakBtnOpenAllQuiz = ahstrakBtnOpenAllQuiz;
    this.ahstrakBtnOpenImportentQuiz = ahstrakBtnOpenImportentQuiz;
    this.ahstrakBtnOpenPageQuiz = ahstrakBtnOpenPageQuiz;
    this.ahstrakBtnOpenQuiz = ahstrakBtnOpenQuiz;
    this.ahstrakBtnOpenUnitQuiz = ahstrakBtnOpenUnitQuiz;
    this.ahstrakIconBack = ahstrakIconBack;
    this.ashtrakMiniQuizContainer = ashtrakMiniQuizContainer;
    this.ashtrakQuizListRecycle = ashtrakQuizListRecycle;
    this.ashtrakToolbarText = ashtrakToolbarText;
    this.ashtrakTopBtnlay = ashtrakTopBtnlay;
    this.ashtrakViewQuizBtn = ashtrakViewQuizBtn;
    this.ashtrakViewUnitsBtn = ashtrakViewUnitsBtn;
    this.btnSubscribe = btnSubscribe;
    this.emptyStateText = emptyStateText;
    this.materialAshtrakSpinner1 = materialAshtrakSpinner1;
    this.materialAshtrakSpinner2 = materialAshtrakSpinner2;
    this.materialAshtrakSpinner3 = materialAshtrakSpinner3;
    this.materialAshtrakSpinnerLay = materialAshtrakSpinnerLay;
    this.materialAshtrakTypeList = materialAshtrakTypeList;
    this.materialAshtrakUnitlist = materialAshtrakUnitlist;
    this.quizProgressBar = quizProgressBar;
    this.shatrakLayQuizList = shatrakLayQuizList;
    this.toolbarAshtrak = toolbarAshtrak;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, not a copy. If inflate attached it, this view already
    // has the given parent.
    return rootView;
  }

  @NonNull
  public static FragmentMaterialAshtrakBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed here, so the root's own layout_ attributes cannot become LayoutParams
    // and the tree stays detached. The caller decides where to add getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterialAshtrakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true,
    // LayoutInflater would return the parent rather than the layout's root, and bind needs the
    // root. Passing parent still lets the inflater build LayoutParams from the root's layout_
    // attributes.
    View root = inflater.inflate(R.layout.fragment_material_ashtrak, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException, so
      // a parent is required whenever attaching is requested.
      parent.addView(root);
    }
    // Binding runs after attaching. If a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMaterialAshtrakBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block when a required view is missing; the id is reported below.
    int id;
    // Example: if only ashtrak_toolbar_text is absent, the first eight lookups succeed. The ninth
    // then breaks out with id still set to that view's id, and the code after the block reports
    // that name.
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view. When several views are
      // missing, only the earliest in this sequence is named.
      id = R.id.ahstrak_btn_open_all_quiz;
      // The found view is cast to the declared type on assignment. A view that has this id but a
      // different class causes a ClassCastException instead of the missing-view error.
      LinearLayout ahstrakBtnOpenAllQuiz = ViewBindings.findChildViewById(rootView, id);
      if (ahstrakBtnOpenAllQuiz == null) {
        break missingId;
      }

      id = R.id.ahstrak_btn_open_importent_quiz;
      LinearLayout ahstrakBtnOpenImportentQuiz = ViewBindings.findChildViewById(rootView, id);
      if (ahstrakBtnOpenImportentQuiz == null) {
        break missingId;
      }

      id = R.id.ahstrak_btn_open_page_quiz;
      LinearLayout ahstrakBtnOpenPageQuiz = ViewBindings.findChildViewById(rootView, id);
      if (ahstrakBtnOpenPageQuiz == null) {
        break missingId;
      }

      id = R.id.ahstrak_btn_open_quiz;
      Button ahstrakBtnOpenQuiz = ViewBindings.findChildViewById(rootView, id);
      if (ahstrakBtnOpenQuiz == null) {
        break missingId;
      }

      id = R.id.ahstrak_btn_open_unit_quiz;
      LinearLayout ahstrakBtnOpenUnitQuiz = ViewBindings.findChildViewById(rootView, id);
      if (ahstrakBtnOpenUnitQuiz == null) {
        break missingId;
      }

      id = R.id.ahstrak_icon_back;
      ImageView ahstrakIconBack = ViewBindings.findChildViewById(rootView, id);
      if (ahstrakIconBack == null) {
        break missingId;
      }

      id = R.id.ashtrak_mini_quiz_container;
      FrameLayout ashtrakMiniQuizContainer = ViewBindings.findChildViewById(rootView, id);
      if (ashtrakMiniQuizContainer == null) {
        break missingId;
      }

      id = R.id.ashtrak_quiz_list_recycle;
      RecyclerView ashtrakQuizListRecycle = ViewBindings.findChildViewById(rootView, id);
      if (ashtrakQuizListRecycle == null) {
        break missingId;
      }

      id = R.id.ashtrak_toolbar_text;
      TextView ashtrakToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (ashtrakToolbarText == null) {
        break missingId;
      }

      id = R.id.ashtrak_top_btnlay;
      LinearLayout ashtrakTopBtnlay = ViewBindings.findChildViewById(rootView, id);
      if (ashtrakTopBtnlay == null) {
        break missingId;
      }

      id = R.id.ashtrak_view_quiz_btn;
      Button ashtrakViewQuizBtn = ViewBindings.findChildViewById(rootView, id);
      if (ashtrakViewQuizBtn == null) {
        break missingId;
      }

      id = R.id.ashtrak_view_units_btn;
      Button ashtrakViewUnitsBtn = ViewBindings.findChildViewById(rootView, id);
      if (ashtrakViewUnitsBtn == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.emptyStateText;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.material_ashtrak_spinner1;
      Spinner materialAshtrakSpinner1 = ViewBindings.findChildViewById(rootView, id);
      if (materialAshtrakSpinner1 == null) {
        break missingId;
      }

      id = R.id.material_ashtrak_spinner2;
      Spinner materialAshtrakSpinner2 = ViewBindings.findChildViewById(rootView, id);
      if (materialAshtrakSpinner2 == null) {
        break missingId;
      }

      id = R.id.material_ashtrak_spinner3;
      Spinner materialAshtrakSpinner3 = ViewBindings.findChildViewById(rootView, id);
      if (materialAshtrakSpinner3 == null) {
        break missingId;
      }

      id = R.id.material_ashtrak_spinner_lay;
      LinearLayout materialAshtrakSpinnerLay = ViewBindings.findChildViewById(rootView, id);
      if (materialAshtrakSpinnerLay == null) {
        break missingId;
      }

      id = R.id.material_ashtrak_type_list;
      RecyclerView materialAshtrakTypeList = ViewBindings.findChildViewById(rootView, id);
      if (materialAshtrakTypeList == null) {
        break missingId;
      }

      id = R.id.materialAshtrakUnitlist;
      RecyclerView materialAshtrakUnitlist = ViewBindings.findChildViewById(rootView, id);
      if (materialAshtrakUnitlist == null) {
        break missingId;
      }

      id = R.id.quizProgressBar;
      ProgressBar quizProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (quizProgressBar == null) {
        break missingId;
      }

      id = R.id.shatrak_lay_quiz_list;
      LinearLayout shatrakLayQuizList = ViewBindings.findChildViewById(rootView, id);
      if (shatrakLayQuizList == null) {
        break missingId;
      }

      id = R.id.toolbar_ashtrak;
      // This is the last lookup. Passing it means all 23 views the constructor needs are in hand.
      Toolbar toolbarAshtrak = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAshtrak == null) {
        break missingId;
      }

      // This is reached only when every lookup returned non-null. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, even though every child was
      // found.
      return new FragmentMaterialAshtrakBinding((ConstraintLayout) rootView, ahstrakBtnOpenAllQuiz,
          ahstrakBtnOpenImportentQuiz, ahstrakBtnOpenPageQuiz, ahstrakBtnOpenQuiz,
          ahstrakBtnOpenUnitQuiz, ahstrakIconBack, ashtrakMiniQuizContainer,
          ashtrakQuizListRecycle, ashtrakToolbarText, ashtrakTopBtnlay, ashtrakViewQuizBtn,
          ashtrakViewUnitsBtn, btnSubscribe, emptyStateText, materialAshtrakSpinner1,
          materialAshtrakSpinner2, materialAshtrakSpinner3, materialAshtrakSpinnerLay,
          materialAshtrakTypeList, materialAshtrakUnitlist, quizProgressBar, shatrakLayQuizList,
          toolbarAshtrak);
    }
    // This runs only after a break, with id holding the failed lookup. getResourceName gives that
    // id's full package:type/entry name, which reads better in the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field, which keeps the @NonNull
    // annotations on every field true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
