/*
 * Wraps the item_quiz_list layout: a LinearLayout root with a lock image, two text views and a
 * button. Both inflate overloads create the tree and hand it to bind. bind checks the four
 * children in declared order and either returns a fully populated binding or throws, naming the
 * first absent ID.
 */
package com.zalteria.alraskon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalteria.alraskon.R;

public final class ItemQuizListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemQuizLockImg;

  @NonNull
  public final TextView pageNumber;

  @NonNull
  public final TextView quizCount;

  @NonNull
  public final Button quizListItemBtn;

  private ItemQuizListBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemQuizLockImg,
      @NonNull TextView pageNumber, @NonNull TextView quizCount, @NonNull Button quizListItemBtn) {
    this.rootView = rootView;
    this.itemQuizLockImg = itemQuizLockImg;
    this.pageNumber = pageNumber;
    this.quizCount = quizCount;
    this.quizListItemBtn = quizListItemBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and parent only supplies layout params.
    // Attachment happens through addView when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_quiz_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_quiz_lock_img;
      // findChildViewById searches the root's descendants and casts the result to the variable's
      // type. A view with this ID but another type therefore fails with ClassCastException rather
      // than with the missing-view message.
      ImageView itemQuizLockImg = ViewBindings.findChildViewById(rootView, id);
      if (itemQuizLockImg == null) {
        break missingId;
      }

      id = R.id.page_number;
      TextView pageNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageNumber == null) {
        break missingId;
      }

      id = R.id.quiz_count;
      TextView quizCount = ViewBindings.findChildViewById(rootView, id);
      if (quizCount == null) {
        break missingId;
      }

      id = R.id.quiz_list_item_btn;
      Button quizListItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (quizListItemBtn == null) {
        break missingId;
      }

      return new ItemQuizListBinding((LinearLayout) rootView, itemQuizLockImg, pageNumber,
          quizCount, quizListItemBtn);
    }
    // If the layout lacks page_number, for instance, the lock image check has already passed and
    // id is R.id.page_number. quiz_count and the button are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
