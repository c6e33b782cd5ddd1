/*
 * Binds the views of the fragment_home layout, whose root is a NestedScrollView, to typed public
 * fields so callers need no lookups of their own. Both inflate overloads build the view tree and
 * pass it to bind, and bind can also be called on a tree inflated elsewhere. bind is the only
 * place an instance is constructed, since the constructor is private. It looks up thirteen child
 * views by ID in a fixed order and stops at the first one absent. A built binding holds those
 * references for its lifetime and exposes the root through getRoot.
 */
package com.zalteria.alraskon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalteria.alraskon.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The view handed to bind, kept as the root rather than looked up by ID.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public field here, final and set only from a lookup in bind that returned non-null.
   */
  @NonNull
  public final TabLayout bannerDots;

  @NonNull
  public final ViewPager2 bannerViewPager;

  @NonNull
  public final MaterialButton button1;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialButton button3;

  @NonNull
  public final MaterialButton button4;

  @NonNull
  public final MaterialCardView homeAdv;

  @NonNull
  public final ProgressBar homePrograss;

  @NonNull
  public final RecyclerView horizontalRecyclerView;

  @NonNull
  public final ImageButton notifCloseBtn;

  @NonNull
  public final ConstraintLayout notificationsContainer;

  @NonNull
  public final RecyclerView notificationsRecyclerView;

  @NonNull
  public final TextView notificationsTitle;

  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull TabLayout bannerDots,
      @NonNull ViewPager2 bannerViewPager, @NonNull MaterialButton button1,
      @NonNull MaterialButton button2, @NonNull MaterialButton button3,
      @NonNull MaterialButton button4, @NonNull MaterialCardView homeAdv,
      @NonNull ProgressBar homePrograss, @NonNull RecyclerView horizontalRecyclerView,
      @NonNull ImageButton notifCloseBtn, @NonNull ConstraintLayout notificationsContainer,
      @NonNull RecyclerView notificationsRecyclerView, @NonNull TextView notificationsTitle) {
    this.rootView = rootView;
    this.bannerDots = bannerDots;
    this.bannerViewPager = bannerViewPager;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.homeAdv = homeAdv;
    this.homePrograss = homePrograss;
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.notifCloseBtn = notifCloseBtn;
    this.notificationsContainer = notificationsContainer;
    this.notificationsRecyclerView = notificationsRecyclerView;
    this.notificationsTitle = notificationsTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here: the parent still shapes the root's layout parameters, and
    // attaching is done below so the returned root is the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws while the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block leaves id holding the ID last tried, so the exception names the
    // first missing view; if bannerDots is found but bannerViewPager is not, id is
    // R.id.bannerViewPager at the break and the later IDs are never checked.
    missingId: {
      id = R.id.bannerDots;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself, and
      // yields null when no view has the ID; a match of an incompatible class throws
      // ClassCastException on assignment.
      TabLayout bannerDots = ViewBindings.findChildViewById(rootView, id);
      if (bannerDots == null) {
        break missingId;
      }

      id = R.id.bannerViewPager;
      ViewPager2 bannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerViewPager == null) {
        break missingId;
      }

      id = R.id.button1;
      MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      MaterialButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      MaterialButton button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.home_adv;
      MaterialCardView homeAdv = ViewBindings.findChildViewById(rootView, id);
      if (homeAdv == null) {
        break missingId;
      }

      id = R.id.home_prograss;
      ProgressBar homePrograss = ViewBindings.findChildViewById(rootView, id);
      if (homePrograss == null) {
        break missingId;
      }

      id = R.id.horizontalRecyclerView;
      RecyclerView horizontalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecyclerView == null) {
        break missingId;
      }

      id = R.id.notif_close_btn;
      ImageButton notifCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (notifCloseBtn == null) {
        break missingId;
      }

      id = R.id.notificationsContainer;
      ConstraintLayout notificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsContainer == null) {
        break missingId;
      }

      id = R.id.notificationsRecyclerView;
      RecyclerView notificationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRecyclerView == null) {
        break missingId;
      }

      id = R.id.notificationsTitle;
      TextView notificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTitle == null) {
        break missingId;
      }

      // The root cast runs only after all thirteen lookups succeed; a root that is not a
      // NestedScrollView throws ClassCastException here.
      return new FragmentHomeBinding((NestedScrollView) rootView, bannerDots, bannerViewPager,
          button1, button2, button3, button4, homeAdv, homePrograss, horizontalRecyclerView,
          notifCloseBtn, notificationsContainer, notificationsRecyclerView, notificationsTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
