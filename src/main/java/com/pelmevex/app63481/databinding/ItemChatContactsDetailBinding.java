/*
 * Binds item_chat_contacts_detail: a LinearLayout root with an RImageView, an ImageView, a plain
 * View, a RelativeLayout and three TextViews beneath it. inflate builds the view tree and passes
 * it to bind. bind resolves the seven ids in a fixed order, starting with icon_follow, and throws
 * a NullPointerException naming the first one missing. Otherwise it constructs the binding from
 * all seven.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class ItemChatContactsDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView bakName;

  @NonNull
  public final RImageView followIcon;

  @NonNull
  public final TextView fansName;

  @NonNull
  public final TextView letter;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlView;

  /**
   * Parameters are ordered as bind finds them, with followIcon before avatar, unlike the field
   * order. The three TextView parameters are interchangeable to the compiler, so a swapped call
   * still compiles.
   */
  public ItemChatContactsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RImageView followIcon, @NonNull ImageView avatar, @NonNull View line,
      @NonNull RelativeLayout rlView, @NonNull TextView bakName, @NonNull TextView fansName,
      @NonNull TextView letter) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bakName = bakName;
    this.followIcon = followIcon;
    this.fansName = fansName;
    this.letter = letter;
    this.line = line;
    this.rlView = rlView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatContactsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContactsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. It becomes the real parent only when
    // attachToParent is true, which needs parent non-null.
    View root = inflater.inflate(R.layout.item_chat_contacts_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContactsDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.icon_follow;
      // findChildViewById is generic, so the declared variable type drives the cast on assignment.
      // If the view with icon_follow is not an RImageView, a ClassCastException arises here rather
      // than a missing-id error.
      RImageView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.img_fans_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RelativeLayout rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.tv_bak_name;
      TextView bakName = ViewBindings.findChildViewById(rootView, id);
      if (bakName == null) {
        break missingId;
      }

      id = R.id.tv_fans_name;
      TextView fansName = ViewBindings.findChildViewById(rootView, id);
      if (fansName == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      TextView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      // Reaching here means all seven lookups succeeded. The root must also be a LinearLayout, or
      // the cast throws ClassCastException.
      return new ItemChatContactsDetailBinding((LinearLayout) rootView, followIcon, avatar, line,
          rlView, bakName, fansName, letter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
