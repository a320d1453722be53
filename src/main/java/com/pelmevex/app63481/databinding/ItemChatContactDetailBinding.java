/*
 * Binds the item_chat_contact_detail layout: a LinearLayout root with two ImageViews, a plain
 * View, a RelativeLayout and three TextViews beneath it. inflate builds the tree from the layout
 * and passes it to bind. bind fetches the seven children in a fixed order, stops at the first one
 * absent and reports its resource name in a NullPointerException. The returned object only exposes
 * those references for the caller to fill or style.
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

public final class ItemChatContactDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView bakName;

  @NonNull
  public final ImageView choose;

  @NonNull
  public final TextView fansName;

  @NonNull
  public final TextView letter;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlView;

  /**
   * Parameters follow the lookup order in bind, not the field declaration order. Two ImageViews
   * and three TextViews share types, so swapping arguments still compiles but binds the wrong
   * views.
   */
  public ItemChatContactDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView choose, @NonNull View line, @NonNull RelativeLayout rlView,
      @NonNull TextView bakName, @NonNull TextView fansName, @NonNull TextView letter) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bakName = bakName;
    this.choose = choose;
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
  public static ItemChatContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given it only supplies layout params here. The view is added to it only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_chat_contact_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatContactDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name
    int id;
    missingId: {
      // Lookup order decides which id is reported. With both img_fans_avatar and tv_letter absent,
      // the exception names img_fans_avatar, because the block breaks at the first miss.
      id = R.id.img_fans_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_choose;
      ImageView choose = ViewBindings.findChildViewById(rootView, id);
      if (choose == null) {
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

      return new ItemChatContactDetailBinding((LinearLayout) rootView, avatar, choose, line,
          rlView, bakName, fansName, letter);
    }
    // getResourceName gives the full package:type/name form of id, so the message names the layout
    // id rather than printing its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
