/*
 * Binds the views of the fragment_home_un_material layout, rooted at a ConstraintLayout, to twelve
 * typed public fields. Both inflate overloads create the tree from that layout and hand it to
 * bind. bind alone calls the private constructor, and only after every lookup succeeds. Lookups
 * run in the order the fields are declared, and the first missing ID ends the search with a
 * NullPointerException naming that ID. Once built, the binding cannot be changed: all fields are
 * final and getRoot returns the same root it was bound to.
 */
package com.zalteria.alraskon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class FragmentHomeUnMaterialBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the tree's top view, which bind casts rather than finds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyMaterialsText;

  @NonNull
  public final ImageView materialsIconBack;

  @NonNull
  public final ProgressBar materialsProgressBar;

  @NonNull
  public final RecyclerView materialsRecyclerView;

  /**
   * Typed as the AndroidX Toolbar, so the view with this ID in the layout must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final Toolbar materialsToolbar;

  @NonNull
  public final TextView materialsYear1;

  @NonNull
  public final TextView materialsYear2;

  @NonNull
  public final TextView materialsYear3;

  @NonNull
  public final TextView materialsYear4;

  /**
   * semester1 and semester2 are stored separately from this layout; bind finds each by its own ID
   * anywhere below the root, whether or not they sit inside it.
   */
  @NonNull
  public final LinearLayout semester;

  @NonNull
  public final TextView semester1;

  @NonNull
  public final TextView semester2;

  private FragmentHomeUnMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyMaterialsText, @NonNull ImageView materialsIconBack,
      @NonNull ProgressBar materialsProgressBar, @NonNull RecyclerView materialsRecyclerView,
      @NonNull Toolbar materialsToolbar, @NonNull TextView materialsYear1,
      @NonNull TextView materialsYear2, @NonNull TextView materialsYear3,
      @NonNull TextView materialsYear4, @NonNull LinearLayout semester,
      @NonNull TextView semester1, @NonNull TextView semester2) {
    this.rootView = rootView;
    this.emptyMaterialsText = emptyMaterialsText;
    this.materialsIconBack = materialsIconBack;
    this.materialsProgressBar = materialsProgressBar;
    this.materialsRecyclerView = materialsRecyclerView;
    this.materialsToolbar = materialsToolbar;
    this.materialsYear1 = materialsYear1;
    this.materialsYear2 = materialsYear2;
    this.materialsYear3 = materialsYear3;
    this.materialsYear4 = materialsYear4;
    this.semester = semester;
    this.semester1 = semester1;
    this.semester2 = semester2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeUnMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeUnMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view manually keeps the return value equal to the layout
    // root, which bind needs; inflating with true would return parent instead.
    View root = inflater.inflate(R.layout.fragment_home_un_material, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with null this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeUnMaterialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks here with id unchanged since its assignment; for
    // example, if only materials_year3 is absent, the first seven lookups pass, id is
    // R.id.materials_year3 at the break, and materials_year4 onward are skipped.
    missingId: {
      id = R.id.empty_materials_text;
      // A root that is not a ViewGroup has no children to search, so this returns null and bind
      // fails on this first ID.
      TextView emptyMaterialsText = ViewBindings.findChildViewById(rootView, id);
      if (emptyMaterialsText == null) {
        break missingId;
      }

      id = R.id.materials_icon_back;
      ImageView materialsIconBack = ViewBindings.findChildViewById(rootView, id);
      if (materialsIconBack == null) {
        break missingId;
      }

      id = R.id.materials_progress_bar;
      ProgressBar materialsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (materialsProgressBar == null) {
        break missingId;
      }

      id = R.id.materials_recycler_view;
      RecyclerView materialsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (materialsRecyclerView == null) {
        break missingId;
      }

      id = R.id.materials_toolbar;
      Toolbar materialsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (materialsToolbar == null) {
        break missingId;
      }

      id = R.id.materials_year1;
      TextView materialsYear1 = ViewBindings.findChildViewById(rootView, id);
      if (materialsYear1 == null) {
        break missingId;
      }

      id = R.id.materials_year2;
      TextView materialsYear2 = ViewBindings.findChildViewById(rootView, id);
      if (materialsYear2 == null) {
        break missingId;
      }

      id = R.id.materials_year3;
      TextView materialsYear3 = ViewBindings.findChildViewById(rootView, id);
      if (materialsYear3 == null) {
        break missingId;
      }

      id = R.id.materials_year4;
      TextView materialsYear4 = ViewBindings.findChildViewById(rootView, id);
      if (materialsYear4 == null) {
        break missingId;
      }

      id = R.id.semester;
      LinearLayout semester = ViewBindings.findChildViewById(rootView, id);
      if (semester == null) {
        break missingId;
      }

      id = R.id.semester1;
      TextView semester1 = ViewBindings.findChildViewById(rootView, id);
      if (semester1 == null) {
        break missingId;
      }

      id = R.id.semester2;
      TextView semester2 = ViewBindings.findChildViewById(rootView, id);
      if (semester2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens last; a root of another type throws
      // ClassCastException even though every child was found.
      return new FragmentHomeUnMaterialBinding((ConstraintLayout) rootView, emptyMaterialsText,
          materialsIconBack, materialsProgressBar, materialsRecyclerView, materialsToolbar,
          materialsYear1, materialsYear2, materialsYear3, materialsYear4, semester, semester1,
          semester2);
    }
    // Reached only via a break, so id holds an ID assigned in the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
