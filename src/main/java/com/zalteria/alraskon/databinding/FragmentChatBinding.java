/*
 * Builds the chat screen's view holder for R.layout.fragment_chat. Both inflate overloads end in
 * bind. bind looks up six child views by ID and passes them, with the root, to the private
 * constructor. A caller keeps the returned object and reaches the views through its public final
 * fields and getRoot. Every field is set once in the constructor from children of the same root,
 * so one binding never mixes views from two trees.
 */
package com.zalteria.alraskon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalteria.alraskon.R;

/**
 * Holds the views of R.layout.fragment_chat: the message list, the reply bar shown while answering a
 * message, and the input row.
 */
public final class FragmentChatBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnCancelReply;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final TextView tvReplyingTo;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentChatBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnCancelReply,
      @NonNull Button btnSend, @NonNull EditText etMessage, @NonNull LinearLayout replyLayout,
      @NonNull RecyclerView rvMessages, @NonNull TextView tvReplyingTo) {
    this.rootView = rootView;
    this.btnCancelReply = btnCancelReply;
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.replyLayout = replyLayout;
    this.rvMessages = rvMessages;
    this.tvReplyingTo = tvReplyingTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root layout_ attributes are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params here, and
    // attaching, when asked, is done by addView below. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read which lookup failed.
    int id;
    // Stops at the first missing view. id then names that view for the exception below.
    missingId: {
      id = R.id.btnCancelReply;
      ImageButton btnCancelReply = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelReply == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.replyLayout;
      LinearLayout replyLayout = ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.tvReplyingTo;
      TextView tvReplyingTo = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyingTo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentChatBinding((LinearLayout) rootView, btnCancelReply, btnSend, etMessage,
          replyLayout, rvMessages, tvReplyingTo);
    }
    // getResourceName gives the package:type/entry form. For example, a missing send button yields
    // com.zalteria.alraskon:id/btnSend in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
