/*
 * Wraps the activity_voicecall layout in a holder with typed fields for its FrameLayout root and
 * five child views. Callers either inflate the layout through one of the two inflate overloads or
 * hand an existing view to bind. Both paths end in bind, which looks each child up by id in a
 * fixed order and either returns a fully filled instance or throws, naming the first id it could
 * not find. The rootVoiceCallChat field is not looked up; it is the root view itself.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ActivityVoicecallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout answerVoiceCallChat;

  @NonNull
  public final RImageView avatarVoiceCallChat;

  @NonNull
  public final LinearLayout refusedVoiceCallChat;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root instead of
   * searching for a child.
   */
  @NonNull
  public final FrameLayout rootVoiceCallChat;

  @NonNull
  public final TextView titleVoiceCallChat;

  @NonNull
  public final TextView usernameVoiceCallChat;

  /**
   * Does no lookups or checks, so a caller building this directly takes over the non-null promise
   * that bind normally keeps.
   */
  public ActivityVoicecallBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout answerVoiceCallChat, @NonNull RImageView avatarVoiceCallChat,
      @NonNull LinearLayout refusedVoiceCallChat, @NonNull FrameLayout rootVoiceCallChat,
      @NonNull TextView titleVoiceCallChat, @NonNull TextView usernameVoiceCallChat) {
    this.rootView = rootView;
    this.answerVoiceCallChat = answerVoiceCallChat;
    this.avatarVoiceCallChat = avatarVoiceCallChat;
    this.refusedVoiceCallChat = refusedVoiceCallChat;
    this.rootVoiceCallChat = rootVoiceCallChat;
    this.titleVoiceCallChat = titleVoiceCallChat;
    this.usernameVoiceCallChat = usernameVoiceCallChat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoicecallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoicecallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the view, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_voicecall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoicecallBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that the failure path below can report which view was
    // missing.
    int id;
    missingId: {
      // Lookups run in the order answer, avatar, refused, title, username; if both title and
      // username are missing, only title is reported.
      id = R.id.answer_voice_call_chat;
      LinearLayout answerVoiceCallChat = ViewBindings.findChildViewById(rootView, id);
      if (answerVoiceCallChat == null) {
        break missingId;
      }

      id = R.id.avatar_voice_call_chat;
      RImageView avatarVoiceCallChat = ViewBindings.findChildViewById(rootView, id);
      if (avatarVoiceCallChat == null) {
        break missingId;
      }

      id = R.id.refused_voice_call_chat;
      LinearLayout refusedVoiceCallChat = ViewBindings.findChildViewById(rootView, id);
      if (refusedVoiceCallChat == null) {
        break missingId;
      }

      // Nothing is searched for here, so this step cannot fail, but the cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout rootVoiceCallChat = (FrameLayout) rootView;

      id = R.id.title_voice_call_chat;
      TextView titleVoiceCallChat = ViewBindings.findChildViewById(rootView, id);
      if (titleVoiceCallChat == null) {
        break missingId;
      }

      id = R.id.username_voice_call_chat;
      TextView usernameVoiceCallChat = ViewBindings.findChildViewById(rootView, id);
      if (usernameVoiceCallChat == null) {
        break missingId;
      }

      return new ActivityVoicecallBinding((FrameLayout) rootView, answerVoiceCallChat,
          avatarVoiceCallChat, refusedVoiceCallChat, rootVoiceCallChat, titleVoiceCallChat,
          usernameVoiceCallChat);
    }
    // Only a break lands here; getResourceName turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
