/*
 * Binds the quiz screen layout to a typed object. inflate builds fragment_quiz and hands its root
 * to bind, which looks up 23 required child views by id and stores them in public final fields. A
 * caller either inflates through this class or passes an already inflated root to bind. After
 * that, getRoot gives the RelativeLayout to install as the screen's view, and the fields give
 * direct access to each named view without further lookups. No view may be absent: the first id
 * that is not found stops the build with an exception naming it.
 */
package com.zalteria.alraskon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalteria.alraskon.R;

/**
 * Holds only view references and no other state, so an instance stays tied to the one view tree it
 * was bound to; inflating again yields a new instance with new views.
 */
public final class FragmentQuizBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind fills it by casting the view it receives to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPrevious;

  @NonNull
  public final LinearLayout layQuizNote;

  @NonNull
  public final Button option1;

  @NonNull
  public final Button option2;

  @NonNull
  public final Button option3;

  @NonNull
  public final Button option4;

  @NonNull
  public final TextView questionCounter;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final ImageButton quizBtnChat;

  @NonNull
  public final ImageButton quizBtnShowText;

  @NonNull
  public final ImageButton quizChatCloseBtn;

  @NonNull
  public final FrameLayout quizChatContainer;

  @NonNull
  public final TextView quizCodeTxt;

  @NonNull
  public final ImageView quizGif;

  @NonNull
  public final ScrollView quizLayNote;

  @NonNull
  public final ImageButton quizNoteCloseBtn;

  @NonNull
  public final TextView quizNoteTxt;

  @NonNull
  public final TextView quizPageNumTxt;

  @NonNull
  public final TextView quizUnitNumTxt;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final Toolbar toolbarQuiz;

  @NonNull
  public final LinearLayout viewLayQuizChat;

  private FragmentQuizBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNext,
      @NonNull TextView btnPrevious, @NonNull LinearLayout layQuizNote, @NonNull Button option1,
      @NonNull Button option2, @NonNull Button option3, @NonNull Button option4,
      @NonNull TextView questionCounter, @NonNull TextView questionText,
      @NonNull ImageButton quizBtnChat, @NonNull ImageButton quizBtnShowText,
      @NonNull ImageButton quizChatCloseBtn, @NonNull FrameLayout quizChatContainer,
      @NonNull TextView quizCodeTxt, @NonNull ImageView quizGif, @NonNull ScrollView quizLayNote,
      @NonNull ImageButton quizNoteCloseBtn, @NonNull TextView quizNoteTxt,
      @NonNull TextView quizPageNumTxt, @NonNull TextView quizUnitNumTxt,
      @NonNull TextView timerText, @NonNull Toolbar toolbarQuiz,
      @NonNull LinearLayout viewLayQuizChat) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.layQuizNote = layQuizNote;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.questionCounter = questionCounter;
    this.questionText = questionText;
    this.quizBtnChat = quizBtnChat;
    this.quizBtnShowText = quizBtnShowText;
    this.quizChatCloseBtn = quizChatCloseBtn;
    this.quizChatContainer = quizChatContainer;
    this.quizCodeTxt = quizCodeTxt;
    this.quizGif = quizGif;
    this.quizLayNote = quizLayNote;
    this.quizNoteCloseBtn = quizNoteCloseBtn;
    this.quizNoteTxt = quizNoteTxt;
    this.quizPageNumTxt = quizPageNumTxt;
    this.quizUnitNumTxt = quizUnitNumTxt;
    this.timerText = timerText;
    this.toolbarQuiz = toolbarQuiz;
    this.viewLayQuizChat = viewLayQuizChat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns exactly the view that was passed to bind, so a binding made by inflate returns the
    // inflated layout root, never the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build layout parameters for the
    // root from; use the three-argument form when the target parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so the call returns the layout root itself rather than the
    // parent, which bind needs; the parent still lets the inflater build matching layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_quiz, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also serves roots inflated elsewhere; rootView must be the layout's RelativeLayout root, or
   * the cast before the constructor call fails with ClassCastException.
   */
  @NonNull
  public static FragmentQuizBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in field order, so if both btnNext and timerText were missing, only btnNext
    // would be reported; the code after this block runs only after a break, since the block
    // otherwise ends in return.
    missingId: {
      // id is set before each lookup so that, at any break, it holds the id of the view that was
      // just not found.
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPrevious;
      TextView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.lay_quiz_note;
      LinearLayout layQuizNote = ViewBindings.findChildViewById(rootView, id);
      if (layQuizNote == null) {
        break missingId;
      }

      id = R.id.option1;
      Button option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option2;
      Button option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option3;
      Button option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option4;
      Button option4 = ViewBindings.findChildViewById(rootView, id);
      if (option4 == null) {
        break missingId;
      }

      id = R.id.questionCounter;
      TextView questionCounter = ViewBindings.findChildViewById(rootView, id);
      if (questionCounter == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.quiz_btn_chat;
      ImageButton quizBtnChat = ViewBindings.findChildViewById(rootView, id);
      if (quizBtnChat == null) {
        break missingId;
      }

      id = R.id.quiz_btn_show_text;
      ImageButton quizBtnShowText = ViewBindings.findChildViewById(rootView, id);
      if (quizBtnShowText == null) {
        break missingId;
      }

      id = R.id.quiz_chat_close_btn;
      ImageButton quizChatCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (quizChatCloseBtn == null) {
        break missingId;
      }

      id = R.id.quiz_chat_container;
      FrameLayout quizChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (quizChatContainer == null) {
        break missingId;
      }

      id = R.id.quiz_code_txt;
      TextView quizCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (quizCodeTxt == null) {
        break missingId;
      }

      id = R.id.quiz_gif;
      ImageView quizGif = ViewBindings.findChildViewById(rootView, id);
      if (quizGif == null) {
        break missingId;
      }

      id = R.id.quiz_lay_note;
      ScrollView quizLayNote = ViewBindings.findChildViewById(rootView, id);
      if (quizLayNote == null) {
        break missingId;
      }

      id = R.id.quiz_note_close_btn;
      ImageButton quizNoteCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (quizNoteCloseBtn == null) {
        break missingId;
      }

      id = R.id.quiz_note_txt;
      TextView quizNoteTxt = ViewBindings.findChildViewById(rootView, id);
      if (quizNoteTxt == null) {
        break missingId;
      }

      id = R.id.quiz_page_num_txt;
      TextView quizPageNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (quizPageNumTxt == null) {
        break missingId;
      }

      id = R.id.quiz_unit_num_txt;
      TextView quizUnitNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (quizUnitNumTxt == null) {
        break missingId;
      }

      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.toolbar_quiz;
      Toolbar toolbarQuiz = ViewBindings.findChildViewById(rootView, id);
      if (toolbarQuiz == null) {
        break missingId;
      }

      id = R.id.view_lay_quiz_chat;
      LinearLayout viewLayQuizChat = ViewBindings.findChildViewById(rootView, id);
      if (viewLayQuizChat == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view.
      return new FragmentQuizBinding((RelativeLayout) rootView, btnNext, btnPrevious, layQuizNote,
          option1, option2, option3, option4, questionCounter, questionText, quizBtnChat,
          quizBtnShowText, quizChatCloseBtn, quizChatContainer, quizCodeTxt, quizGif, quizLayNote,
          quizNoteCloseBtn, quizNoteTxt, quizPageNumTxt, quizUnitNumTxt, timerText, toolbarQuiz,
          viewLayQuizChat);
    }
    // The full resource name reads like "com.zalteria.alraskon:id/btnNext", which is clearer in a
    // crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need not catch it; the message is the fixed prefix
    // followed by the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
