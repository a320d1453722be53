/*
 * Binds item_chat_friend, a RelativeLayout root with an ImageView and three TextViews below it.
 * inflate builds the tree and calls bind, which resolves iv_header, tv_content, tv_name and
 * tv_time in turn and throws naming the first missing id. The root is exposed twice, as rootView
 * and as container.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;

public final class ItemChatFriendBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * bind passes the root itself here, so a binding made by bind has this as the same object as
   * rootView. It is not looked up by id.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView header;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  public ItemChatFriendBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView header, @NonNull TextView content,
      @NonNull TextView name, @NonNull TextView time) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.content = content;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given, but attaching happens only when
    // attachToParent is true, which then needs parent non-null.
    View root = inflater.inflate(R.layout.item_chat_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatFriendBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even if the child ids exist. No id is checked for container.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.iv_header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The first and second arguments are both the root view, one as rootView and one as
      // container.
      return new ItemChatFriendBinding((RelativeLayout) rootView, container, header, content, name,
          time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
