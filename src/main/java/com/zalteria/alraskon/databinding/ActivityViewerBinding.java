/*
 * Wraps the activity_viewer layout, whose root is a RelativeLayout, and exposes 33 child views as
 * typed final fields. The fields mix Button, ImageButton, ImageView, TextView and FrameLayout
 * views with one WebView, media3 PlayerView, SeekBar, Spinner, ListView and EditText. Either
 * inflate overload produces the root view and hands it to bind. bind looks each child up by id in
 * a fixed order and stops at the first absent one with a NullPointerException naming that id. On
 * success the private constructor stores every reference once, and the binding does no further
 * work.
 */
package com.zalteria.alraskon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalteria.alraskon.R;

public final class ActivityViewerBinding implements ViewBinding {

  /**
   * The root is never looked up by id; bind only casts the view it receives, and getRoot returns
   * it.
   */
  @NonNull private final RelativeLayout rootView;

  /**
   * Each field type must match the class the layout declares for that id, because bind assigns
   * every lookup result straight to a variable of this type.
   */
  @NonNull public final ImageView audioBtnClose;

  @NonNull public final ImageView audioBtnPlayPause;

  @NonNull public final ProgressBar audioProgressBar;

  @NonNull public final SeekBar audioSeekBarAudio;

  @NonNull public final TextView audioTvTime;

  @NonNull public final Button btnCloseSearch;

  @NonNull public final ImageView btnCloseVoices;

  @NonNull public final Button btnDownload;

  @NonNull public final Button btnFontDecrease;

  @NonNull public final Button btnFontIncrease;

  @NonNull public final Button btnNext;

  @NonNull public final ImageButton btnPlaybackSpeed;

  @NonNull public final Button btnPrev;

  @NonNull public final Button btnSearch;

  @NonNull public final ImageButton btnSkipBack;

  @NonNull public final ImageButton btnVoiceUnit;

  @NonNull public final Button btnsearchNext;

  @NonNull public final Button btnsearchPrev;

  @NonNull public final FrameLayout floatingAudioBubble;

  @NonNull public final FrameLayout miniQuizContainer;

  @NonNull public final PlayerView playerView;

  @NonNull public final EditText searchInput;

  @NonNull public final Toolbar toolbarViwer;

  @NonNull public final TextView tvFontSize;

  @NonNull public final TextView tvPageInfo;

  @NonNull public final LinearLayout viewLayQuiz;

  @NonNull public final WebView viewerWebView;

  @NonNull public final Spinner viwerFontSpinner;

  @NonNull public final ImageView viwerIconBack1;

  /**
   * A RelativeLayout nested inside the root and distinct from rootView, even though both have the
   * same class.
   */
  @NonNull public final RelativeLayout viwerLayPrograss1;

  @NonNull public final TextView viwerToolbarText;

  @NonNull public final FrameLayout voicesContainer;

  @NonNull public final ListView voicesListView;

  /**
   * Arguments are positional and many share a type, such as the nine Button fields; swapping two
   * of them in the call inside bind still compiles but wires each field to the other view.
   */
  private ActivityViewerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView audioBtnClose,
      @NonNull ImageView audioBtnPlayPause, @NonNull ProgressBar audioProgressBar,
      @NonNull SeekBar audioSeekBarAudio, @NonNull TextView audioTvTime,
      @NonNull Button btnCloseSearch, @NonNull ImageView btnCloseVoices, @NonNull Button btnDownload,
      @NonNull Button btnFontDecrease, @NonNull Button btnFontIncrease, @NonNull Button btnNext,
      @NonNull ImageButton btnPlaybackSpeed, @NonNull Button btnPrev, @NonNull Button btnSearch,
      @NonNull ImageButton btnSkipBack, @NonNull ImageButton btnVoiceUnit,
      @NonNull Button btnsearchNext, @NonNull Button btnsearchPrev,
      @NonNull FrameLayout floatingAudioBubble, @NonNull FrameLayout miniQuizContainer,
      @NonNull PlayerView playerView, @NonNull EditText searchInput,
      @NonNull Toolbar toolbarViwer, @NonNull TextView tvFontSize,
      @NonNull TextView tvPageInfo, @NonNull LinearLayout viewLayQuiz,
      @NonNull WebView viewerWebView, @NonNull Spinner viwerFontSpinner,
      @NonNull ImageView viwerIconBack1, @NonNull RelativeLayout viwerLayPrograss1,
      @NonNull TextView viwerToolbarText, @NonNull FrameLayout voicesContainer,
      @NonNull ListView voicesListView) {
    // The fields are final, so a binding keeps pointing at the views it was built with for its
    // whole life.
    this.rootView = rootView;
    this.audioBtnClose = audioBtnClose;
    this.audioBtnPlayPause = audioBtnPlayPause;
    this.audioProgressBar = audioProgressBar;
    this.audioSeekBarAudio = audioSeekBarAudio;
    this.audioTvTime = audioTvTime;
    this.btnCloseSearch = btnCloseSearch;
    this.btnCloseVoices = btnCloseVoices;
    this.btnDownload = btnDownload;
    this.btnFontDecrease = btnFontDecrease;
    this.btnFontIncrease = btnFontIncrease;
    this.btnNext = btnNext;
    this.btnPlaybackSpeed = btnPlaybackSpeed;
    this.btnPrev = btnPrev;
    this.btnSearch = btnSearch;
    this.btnSkipBack = btnSkipBack;
    this.btnVoiceUnit = btnVoiceUnit;
    this.btnsearchNext = btnsearchNext;
    this.btnsearchPrev = btnsearchPrev;
    this.floatingAudioBubble = floatingAudioBubble;
    this.miniQuizContainer = miniQuizContainer;
    this.playerView = playerView;
    this.searchInput = searchInput;
    this.toolbarViwer = toolbarViwer;
    this.tvFontSize = tvFontSize;
    this.tvPageInfo = tvPageInfo;
    this.viewLayQuiz = viewLayQuiz;
    this.viewerWebView = viewerWebView;
    this.viwerFontSpinner = viwerFontSpinner;
    this.viwerIconBack1 = viwerIconBack1;
    this.viwerLayPrograss1 = viwerLayPrograss1;
    this.viwerToolbarText = viwerToolbarText;
    this.voicesContainer = voicesContainer;
    this.voicesListView = voicesListView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_viewer, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id kept for the error message.
    int id;
    // The labelled block exists so break can skip the constructor call and fall through to the
    // error path with id still set.
    missingId: {
      id = R.id.audio_btnClose;
      // findChildViewById is generic, so its result is cast on assignment; a view with this id but
      // another class throws ClassCastException here instead of the missing-id error.
      ImageView audioBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (audioBtnClose == null) {
        break missingId;
      }

      id = R.id.audio_btnPlayPause;
      ImageView audioBtnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (audioBtnPlayPause == null) {
        break missingId;
      }

      id = R.id.audio_progressBar;
      ProgressBar audioProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (audioProgressBar == null) {
        break missingId;
      }

      id = R.id.audio_seekBar_audio;
      SeekBar audioSeekBarAudio = ViewBindings.findChildViewById(rootView, id);
      if (audioSeekBarAudio == null) {
        break missingId;
      }

      id = R.id.audio_tvTime;
      TextView audioTvTime = ViewBindings.findChildViewById(rootView, id);
      if (audioTvTime == null) {
        break missingId;
      }

      id = R.id.btnCloseSearch;
      Button btnCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSearch == null) {
        break missingId;
      }

      // Typed ImageView, unlike the Button found just before it, so the layout must declare an
      // ImageView or a subclass for this id.
      id = R.id.btnCloseVoices;
      ImageView btnCloseVoices = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseVoices == null) {
        break missingId;
      }

      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnFontDecrease;
      Button btnFontDecrease = ViewBindings.findChildViewById(rootView, id);
      if (btnFontDecrease == null) {
        break missingId;
      }

      id = R.id.btnFontIncrease;
      Button btnFontIncrease = ViewBindings.findChildViewById(rootView, id);
      if (btnFontIncrease == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // This ImageButton and the two found later under btnSkipBack and btn_voice_unit must be
      // ImageButton or a subclass in the layout, not plain Buttons.
      id = R.id.btnPlaybackSpeed;
      ImageButton btnPlaybackSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaybackSpeed == null) {
        break missingId;
      }

      id = R.id.btnPrev;
      Button btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSkipBack;
      ImageButton btnSkipBack = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipBack == null) {
        break missingId;
      }

      id = R.id.btn_voice_unit;
      ImageButton btnVoiceUnit = ViewBindings.findChildViewById(rootView, id);
      if (btnVoiceUnit == null) {
        break missingId;
      }

      id = R.id.btnsearch_Next;
      Button btnsearchNext = ViewBindings.findChildViewById(rootView, id);
      if (btnsearchNext == null) {
        break missingId;
      }

      id = R.id.btnsearch_Prev;
      Button btnsearchPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnsearchPrev == null) {
        break missingId;
      }

      // Lookups run in field order, so when several ids are absent only the earliest in this
      // sequence is reported; with floatingAudioBubble and voicesListView both missing, the
      // message names floatingAudioBubble.
      id = R.id.floatingAudioBubble;
      FrameLayout floatingAudioBubble = ViewBindings.findChildViewById(rootView, id);
      if (floatingAudioBubble == null) {
        break missingId;
      }

      id = R.id.mini_quiz_container;
      FrameLayout miniQuizContainer = ViewBindings.findChildViewById(rootView, id);
      if (miniQuizContainer == null) {
        break missingId;
      }

      // The layout must declare the androidx.media3.ui PlayerView class or a subclass for this id,
      // or the assignment fails with ClassCastException.
      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.toolbar_viwer;
      Toolbar toolbarViwer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViwer == null) {
        break missingId;
      }

      id = R.id.tvFontSize;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      id = R.id.tvPageInfo;
      TextView tvPageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPageInfo == null) {
        break missingId;
      }

      id = R.id.view_lay_quiz;
      LinearLayout viewLayQuiz = ViewBindings.findChildViewById(rootView, id);
      if (viewLayQuiz == null) {
        break missingId;
      }

      // bind only finds the WebView and applies no settings to it.
      id = R.id.viewer_webView;
      WebView viewerWebView = ViewBindings.findChildViewById(rootView, id);
      if (viewerWebView == null) {
        break missingId;
      }

      id = R.id.viwer_font_spinner;
      Spinner viwerFontSpinner = ViewBindings.findChildViewById(rootView, id);
      if (viwerFontSpinner == null) {
        break missingId;
      }

      id = R.id.viwer_icon_back1;
      ImageView viwerIconBack1 = ViewBindings.findChildViewById(rootView, id);
      if (viwerIconBack1 == null) {
        break missingId;
      }

      // This lookup finds a RelativeLayout below the root; the root RelativeLayout itself is
      // handled by the cast at the end.
      id = R.id.viwer_lay_prograss1;
      RelativeLayout viwerLayPrograss1 = ViewBindings.findChildViewById(rootView, id);
      if (viwerLayPrograss1 == null) {
        break missingId;
      }

      id = R.id.viwer_toolbar_text;
      TextView viwerToolbarText = ViewBindings.findChildViewById(rootView, id);
      if (viwerToolbarText == null) {
        break missingId;
      }

      id = R.id.voicesContainer;
      FrameLayout voicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (voicesContainer == null) {
        break missingId;
      }

      // This is the final lookup; passing it means all 33 ids were found.
      id = R.id.voicesListView;
      ListView voicesListView = ViewBindings.findChildViewById(rootView, id);
      if (voicesListView == null) {
        break missingId;
      }

      // The root cast runs only after every lookup, so a root that is not a RelativeLayout but
      // holds all ids fails here with ClassCastException rather than the missing-id message.
      return new ActivityViewerBinding((RelativeLayout) rootView, audioBtnClose, audioBtnPlayPause,
          audioProgressBar, audioSeekBarAudio, audioTvTime, btnCloseSearch, btnCloseVoices,
          btnDownload, btnFontDecrease, btnFontIncrease, btnNext, btnPlaybackSpeed, btnPrev,
          btnSearch, btnSkipBack, btnVoiceUnit, btnsearchNext, btnsearchPrev, floatingAudioBubble,
          miniQuizContainer, playerView, searchInput,
          toolbarViwer, tvFontSize, tvPageInfo, viewLayQuiz, viewerWebView, viwerFontSpinner,
          viwerIconBack1, viwerLayPrograss1, viwerToolbarText, voicesContainer, voicesListView);
    }
    // id still holds the value set just before the failed lookup, so the name comes out as
    // package:type/entry, e.g. com.zalteria.alraskon:id/searchInput when searchInput is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so code that wants to catch a bad layout
    // has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
