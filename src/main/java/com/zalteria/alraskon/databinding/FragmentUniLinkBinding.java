/*
 * Binds the uni link screen layout, whose root is a ConstraintLayout. inflate builds
 * fragment_uni_link and hands the root to bind, which looks up ten required views by id, among
 * them a RecyclerView, a ProgressBar and four separate linksYear text views. Callers reach each
 * view through a public final field and install the root returned by getRoot. Any missing view
 * ends binding with an exception naming its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalteria.alraskon.R;

public final class FragmentUniLinkBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind; a root of any other type throws ClassCastException
   * there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyLinksText;

  @NonNull
  public final ImageView imgLinkTop;

  @NonNull
  public final ImageView linksIconBack;

  @NonNull
  public final ProgressBar linksProgressBar;

  @NonNull
  public final RecyclerView linksRecyclerView;

  /**
   * linksYear1 to linksYear4 are four distinct fields with four distinct ids, not a list, so code
   * handling them together must name each one.
   */
  @NonNull
  public final TextView linksYear1;

  @NonNull
  public final TextView linksYear2;

  @NonNull
  public final TextView linksYear3;

  @NonNull
  public final TextView linksYear4;

  @NonNull
  public final LinearLayout yearsContainer;

  /**
   * Private, so only bind creates instances, after every lookup has returned non-null.
   */
  private FragmentUniLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyLinksText, @NonNull ImageView imgLinkTop,
      @NonNull ImageView linksIconBack, @NonNull ProgressBar linksProgressBar,
      @NonNull RecyclerView linksRecyclerView, @NonNull TextView linksYear1,
      @NonNull TextView linksYear2, @NonNull TextView linksYear3, @NonNull TextView linksYear4,
      @NonNull LinearLayout yearsContainer) {
    this.rootView = rootView;
    this.emptyLinksText = emptyLinksText;
    this.imgLinkTop = imgLinkTop;
    this.linksIconBack = linksIconBack;
    this.linksProgressBar = linksProgressBar;
    this.linksRecyclerView = linksRecyclerView;
    this.linksYear1 = linksYear1;
    this.linksYear2 = linksYear2;
    this.linksYear3 = linksYear3;
    this.linksYear4 = linksYear4;
    this.yearsContainer = yearsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUniLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUniLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root, which bind casts.
    View root = inflater.inflate(R.layout.fragment_uni_link, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUniLinkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Checks run in field order from empty_links_text to years_container, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.empty_links_text;
      TextView emptyLinksText = ViewBindings.findChildViewById(rootView, id);
      if (emptyLinksText == null) {
        break missingId;
      }

      id = R.id.img_link_top;
      ImageView imgLinkTop = ViewBindings.findChildViewById(rootView, id);
      if (imgLinkTop == null) {
        break missingId;
      }

      id = R.id.links_icon_back;
      ImageView linksIconBack = ViewBindings.findChildViewById(rootView, id);
      if (linksIconBack == null) {
        break missingId;
      }

      id = R.id.links_progressBar;
      ProgressBar linksProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (linksProgressBar == null) {
        break missingId;
      }

      id = R.id.links_recyclerView;
      RecyclerView linksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (linksRecyclerView == null) {
        break missingId;
      }

      id = R.id.links_year1;
      TextView linksYear1 = ViewBindings.findChildViewById(rootView, id);
      if (linksYear1 == null) {
        break missingId;
      }

      id = R.id.links_year2;
      TextView linksYear2 = ViewBindings.findChildViewById(rootView, id);
      if (linksYear2 == null) {
        break missingId;
      }

      id = R.id.links_year3;
      TextView linksYear3 = ViewBindings.findChildViewById(rootView, id);
      if (linksYear3 == null) {
        break missingId;
      }

      id = R.id.links_year4;
      TextView linksYear4 = ViewBindings.findChildViewById(rootView, id);
      if (linksYear4 == null) {
        break missingId;
      }

      id = R.id.years_container;
      LinearLayout yearsContainer = ViewBindings.findChildViewById(rootView, id);
      if (yearsContainer == null) {
        break missingId;
      }

      // Reached only once all ten lookups have succeeded.
      return new FragmentUniLinkBinding((ConstraintLayout) rootView, emptyLinksText, imgLinkTop,
          linksIconBack, linksProgressBar, linksRecyclerView, linksYear1, linksYear2, linksYear3,
          linksYear4, yearsContainer);
    }
    // Uses the resource name rather than the raw int so the exception message shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
