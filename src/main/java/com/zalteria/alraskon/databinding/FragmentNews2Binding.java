/*
 * Binds the views of the fragment_news2 layout to typed fields. Either inflate overload inflates
 * that layout and passes its root to bind. bind looks up each required child id in a fixed order,
 * throws naming the first absent one, and otherwise hands all views to the private constructor.
 * The result holds only final view references, with the ConstraintLayout root exposed through
 * getRoot.
 */
package com.zalteria.alraskon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class FragmentNews2Binding implements ViewBinding {
  /**
   * Root of the inflated layout, the same object passed to bind; it is private, so it is reached
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appNewsBtn;

  @NonNull
  public final TextView emptyNewsText;

  @NonNull
  public final LinearLayout newsBtnList;

  @NonNull
  public final ImageView newsIconBack;

  @NonNull
  public final ProgressBar newsProgressBar;

  @NonNull
  public final RecyclerView newsRecyclerView;

  @NonNull
  public final ImageButton newsShowIcoBack;

  @NonNull
  public final LinearLayout newsShowLay;

  @NonNull
  public final TextView newsTextShow;

  @NonNull
  public final Toolbar newsToolbar;

  @NonNull
  public final TextView uniNewsBtn;

  /**
   * bind is the only caller of this private constructor and checks each argument for null
   * beforehand, so callers need no null checks on the public fields.
   */
  private FragmentNews2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView appNewsBtn,
      @NonNull TextView emptyNewsText, @NonNull LinearLayout newsBtnList,
      @NonNull ImageView newsIconBack, @NonNull ProgressBar newsProgressBar,
      @NonNull RecyclerView newsRecyclerView, @NonNull ImageButton newsShowIcoBack,
      @NonNull LinearLayout newsShowLay, @NonNull TextView newsTextShow,
      @NonNull Toolbar newsToolbar, @NonNull TextView uniNewsBtn) {
    // Several parameters share a type (four TextViews and two LinearLayouts), so the argument
    // order in bind must match this parameter order; a swap would compile but would bind the wrong
    // views.
    this.rootView = rootView;
    this.appNewsBtn = appNewsBtn;
    this.emptyNewsText = emptyNewsText;
    this.newsBtnList = newsBtnList;
    this.newsIconBack = newsIconBack;
    this.newsProgressBar = newsProgressBar;
    this.newsRecyclerView = newsRecyclerView;
    this.newsShowIcoBack = newsShowIcoBack;
    this.newsShowLay = newsShowLay;
    this.newsTextShow = newsTextShow;
    this.newsToolbar = newsToolbar;
    this.uniNewsBtn = uniNewsBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNews2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and the layout root's layout_ attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNews2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutInflater can build layout params for the root, and
    // attachment happens below. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNews2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any lookup that returns null breaks out of this block with id holding the absent view's id.
    // Example: if news_progress_bar is missing, the four lookups before it succeed, id is set to
    // R.id.news_progress_bar, and the break skips the constructor.
    missingId: {
      id = R.id.app_news_btn;
      TextView appNewsBtn = ViewBindings.findChildViewById(rootView, id);
      if (appNewsBtn == null) {
        break missingId;
      }

      id = R.id.empty_news_text;
      TextView emptyNewsText = ViewBindings.findChildViewById(rootView, id);
      if (emptyNewsText == null) {
        break missingId;
      }

      id = R.id.news_btn_list;
      LinearLayout newsBtnList = ViewBindings.findChildViewById(rootView, id);
      if (newsBtnList == null) {
        break missingId;
      }

      id = R.id.news_icon_back;
      ImageView newsIconBack = ViewBindings.findChildViewById(rootView, id);
      if (newsIconBack == null) {
        break missingId;
      }

      id = R.id.news_progress_bar;
      ProgressBar newsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (newsProgressBar == null) {
        break missingId;
      }

      id = R.id.news_recycler_view;
      RecyclerView newsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (newsRecyclerView == null) {
        break missingId;
      }

      id = R.id.news_show_ico_back;
      ImageButton newsShowIcoBack = ViewBindings.findChildViewById(rootView, id);
      if (newsShowIcoBack == null) {
        break missingId;
      }

      id = R.id.news_show_lay;
      LinearLayout newsShowLay = ViewBindings.findChildViewById(rootView, id);
      if (newsShowLay == null) {
        break missingId;
      }

      id = R.id.news_text_show;
      TextView newsTextShow = ViewBindings.findChildViewById(rootView, id);
      if (newsTextShow == null) {
        break missingId;
      }

      id = R.id.news_toolbar;
      Toolbar newsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (newsToolbar == null) {
        break missingId;
      }

      id = R.id.uni_news_btn;
      TextView uniNewsBtn = ViewBindings.findChildViewById(rootView, id);
      if (uniNewsBtn == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentNews2Binding((ConstraintLayout) rootView, appNewsBtn, emptyNewsText,
          newsBtnList, newsIconBack, newsProgressBar, newsRecyclerView, newsShowIcoBack,
          newsShowLay, newsTextShow, newsToolbar, uniNewsBtn);
    }
    // Converts the failing id to its resource name, such as package:id/news_progress_bar in the
    // example above, so the NullPointerException message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
