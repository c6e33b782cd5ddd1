/*
 * Binds the views of the fragment_home_work layout, rooted at a ConstraintLayout, to ten typed
 * public fields. Callers either inflate that layout through one of the inflate overloads, which
 * then bind the new tree, or pass an existing tree to bind directly. bind checks the ten IDs one
 * after another and builds the binding only when all are present. Otherwise it throws, naming the
 * first absent ID. getRoot then gives back the bound root.
 */
package com.zalteria.alraskon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentHomeWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyHomeworkText;

  @NonNull
  public final ImageView homeworkIconBack;

  @NonNull
  public final ProgressBar homeworkProgressBar;

  /**
   * Two RecyclerView fields are bound, this one and homeworkTitlesRecycler; each is found by its
   * own ID, so swapping the IDs in the layout swaps the fields without any error.
   */
  @NonNull
  public final RecyclerView homeworkRecyclerView;

  @NonNull
  public final RecyclerView homeworkTitlesRecycler;

  /**
   * An AndroidX Toolbar; a view of an unrelated class under this ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final Toolbar homeworkToolbar;

  @NonNull
  public final TextView homeworkYear1;

  @NonNull
  public final TextView homeworkYear2;

  @NonNull
  public final TextView homeworkYear3;

  @NonNull
  public final TextView homeworkYear4;

  /**
   * Private: bind is the only caller, and it passes only views it found, so every field is
   * non-null.
   */
  private FragmentHomeWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyHomeworkText, @NonNull ImageView homeworkIconBack,
      @NonNull ProgressBar homeworkProgressBar, @NonNull RecyclerView homeworkRecyclerView,
      @NonNull RecyclerView homeworkTitlesRecycler, @NonNull Toolbar homeworkToolbar,
      @NonNull TextView homeworkYear1, @NonNull TextView homeworkYear2,
      @NonNull TextView homeworkYear3, @NonNull TextView homeworkYear4) {
    this.rootView = rootView;
    this.emptyHomeworkText = emptyHomeworkText;
    this.homeworkIconBack = homeworkIconBack;
    this.homeworkProgressBar = homeworkProgressBar;
    this.homeworkRecyclerView = homeworkRecyclerView;
    this.homeworkTitlesRecycler = homeworkTitlesRecycler;
    this.homeworkToolbar = homeworkToolbar;
    this.homeworkYear1 = homeworkYear1;
    this.homeworkYear2 = homeworkYear2;
    this.homeworkYear3 = homeworkYear3;
    this.homeworkYear4 = homeworkYear4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attachment, if asked for, is done by addView
    // below so that bind receives the layout root instead of parent.
    View root = inflater.inflate(R.layout.fragment_home_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failure leaves the root attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeWorkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup and read only after a break, which makes the message
    // name the failing view; with homework_toolbar missing, five lookups succeed and the error
    // names homework_toolbar.
    missingId: {
      id = R.id.empty_homework_text;
      // Searches below rootView's direct children, so the matching view may be nested at any depth
      // but cannot be rootView itself.
      TextView emptyHomeworkText = ViewBindings.findChildViewById(rootView, id);
      if (emptyHomeworkText == null) {
        break missingId;
      }

      id = R.id.homework_icon_back;
      ImageView homeworkIconBack = ViewBindings.findChildViewById(rootView, id);
      if (homeworkIconBack == null) {
        break missingId;
      }

      id = R.id.homework_progress_bar;
      ProgressBar homeworkProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (homeworkProgressBar == null) {
        break missingId;
      }

      id = R.id.homework_recycler_view;
      RecyclerView homeworkRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeworkRecyclerView == null) {
        break missingId;
      }

      id = R.id.homework_titles_recycler;
      RecyclerView homeworkTitlesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (homeworkTitlesRecycler == null) {
        break missingId;
      }

      id = R.id.homework_toolbar;
      Toolbar homeworkToolbar = ViewBindings.findChildViewById(rootView, id);
      if (homeworkToolbar == null) {
        break missingId;
      }

      id = R.id.homework_year1;
      TextView homeworkYear1 = ViewBindings.findChildViewById(rootView, id);
      if (homeworkYear1 == null) {
        break missingId;
      }

      id = R.id.homework_year2;
      TextView homeworkYear2 = ViewBindings.findChildViewById(rootView, id);
      if (homeworkYear2 == null) {
        break missingId;
      }

      id = R.id.homework_year3;
      TextView homeworkYear3 = ViewBindings.findChildViewById(rootView, id);
      if (homeworkYear3 == null) {
        break missingId;
      }

      id = R.id.homework_year4;
      TextView homeworkYear4 = ViewBindings.findChildViewById(rootView, id);
      if (homeworkYear4 == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the root must be a ConstraintLayout or
      // the cast throws.
      return new FragmentHomeWorkBinding((ConstraintLayout) rootView, emptyHomeworkText,
          homeworkIconBack, homeworkProgressBar, homeworkRecyclerView, homeworkTitlesRecycler,
          homeworkToolbar, homeworkYear1, homeworkYear2, homeworkYear3, homeworkYear4);
    }
    // Converts the numeric ID to its package:type/entry name, which is more useful in the message
    // than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
