/*
 * Binds the quiz result dialog's layout to typed view references. The inflate methods build the
 * tree from R.layout.dialog_quiz_result and pass its root to bind. bind resolves ten required
 * children by ID and passes them, with the root, to the private constructor. The root must be a
 * LinearLayout, and quizDialogRoot holds that root itself rather than a child.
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

/**
 * Only bind creates instances, since the constructor is private, so each field has already passed
 * bind's null check.
 */
public final class DialogQuizResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnNextQuiz;

  @NonNull
  public final Button btnRetryAll;

  @NonNull
  public final Button btnRetryWrong;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ImageView ivConfetti;

  /**
   * Same object as rootView; bind takes it by casting the root instead of looking up an ID.
   */
  @NonNull
  public final LinearLayout quizDialogRoot;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvResultTitle;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvWrongQuestionsMessage;

  private DialogQuizResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnNextQuiz, @NonNull Button btnRetryAll, @NonNull Button btnRetryWrong,
      @NonNull LinearLayout buttonsContainer, @NonNull ImageView ivConfetti,
      @NonNull LinearLayout quizDialogRoot, @NonNull TextView tvMessage,
      @NonNull TextView tvResultTitle, @NonNull TextView tvScore,
      @NonNull TextView tvWrongQuestionsMessage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNextQuiz = btnNextQuiz;
    this.btnRetryAll = btnRetryAll;
    this.btnRetryWrong = btnRetryWrong;
    this.buttonsContainer = buttonsContainer;
    this.ivConfetti = ivConfetti;
    this.quizDialogRoot = quizDialogRoot;
    this.tvMessage = tvMessage;
    this.tvResultTitle = tvResultTitle;
    this.tvScore = tvScore;
    this.tvWrongQuestionsMessage = tvWrongQuestionsMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuizResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent is fine here only because attachToParent is false, so addView is never
    // reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuizResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build the root's layout params from it
    // without attaching. The attach happens on the next lines, and with attachToParent true a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_quiz_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuizResultBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one ends the search and is reported.
    int id;
    // For example, if btnClose and btnNextQuiz are found but btnRetryAll is not, id still holds
    // R.id.btnRetryAll when the block is left, and the seven later lookups never run.
    missingId: {
      id = R.id.btnClose;
      // The generic return is cast to Button on assignment, so a child with this ID but of another
      // class throws ClassCastException instead of reaching the null check.
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_next_quiz;
      Button btnNextQuiz = ViewBindings.findChildViewById(rootView, id);
      if (btnNextQuiz == null) {
        break missingId;
      }

      id = R.id.btnRetryAll;
      Button btnRetryAll = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryAll == null) {
        break missingId;
      }

      id = R.id.btnRetryWrong;
      Button btnRetryWrong = ViewBindings.findChildViewById(rootView, id);
      if (btnRetryWrong == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.ivConfetti;
      ImageView ivConfetti = ViewBindings.findChildViewById(rootView, id);
      if (ivConfetti == null) {
        break missingId;
      }

      // The root needs no lookup or null check; this cast throws ClassCastException if it is not a
      // LinearLayout.
      LinearLayout quizDialogRoot = (LinearLayout) rootView;

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvResultTitle;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvWrongQuestionsMessage;
      TextView tvWrongQuestionsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongQuestionsMessage == null) {
        break missingId;
      }

      return new DialogQuizResultBinding((LinearLayout) rootView, btnClose, btnNextQuiz, btnRetryAll,
          btnRetryWrong, buttonsContainer, ivConfetti, quizDialogRoot, tvMessage, tvResultTitle,
          tvScore, tvWrongQuestionsMessage);
    }
    // getResourceName turns the numeric ID held in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
