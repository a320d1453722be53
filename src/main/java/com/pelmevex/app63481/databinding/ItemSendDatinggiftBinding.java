/*
 * Wraps the item_send_datinggift layout in a typed holder whose root is an RFrameLayout and whose
 * children are an ImageView and an RTextView. inflate builds the tree and passes its root to bind.
 * bind finds both children by id in that order and returns the holder, or throws naming the first
 * missing id.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;
import com.qianfanyun.qfui.rlayout.RFrameLayout;
import com.qianfanyun.qfui.rlayout.RTextView;

public final class ItemSendDatinggiftBinding implements ViewBinding {
  @NonNull
  public final RFrameLayout rootView;

  @NonNull
  public final ImageView ivSendDatinggift;

  @NonNull
  public final RTextView tvSendDatinggift;

  public ItemSendDatinggiftBinding(@NonNull RFrameLayout rootView,
      @NonNull ImageView ivSendDatinggift, @NonNull RTextView tvSendDatinggift) {
    this.rootView = rootView;
    this.ivSendDatinggift = ivSendDatinggift;
    this.tvSendDatinggift = tvSendDatinggift;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSendDatinggiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSendDatinggiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the root is returned as is and parent, if given, only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.item_send_datinggift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSendDatinggiftBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // If iv_send_datinggift is missing, the break skips the second lookup and the message names
    // it; tv_send_datinggift is named only when the image was found.
    missingId: {
      id = R.id.iv_send_datinggift;
      ImageView ivSendDatinggift = ViewBindings.findChildViewById(rootView, id);
      if (ivSendDatinggift == null) {
        break missingId;
      }

      id = R.id.tv_send_datinggift;
      // The view with this id must be an RTextView, otherwise the typed assignment throws
      // ClassCastException.
      RTextView tvSendDatinggift = ViewBindings.findChildViewById(rootView, id);
      if (tvSendDatinggift == null) {
        break missingId;
      }

      return new ItemSendDatinggiftBinding((RFrameLayout) rootView, ivSendDatinggift,
          tvSendDatinggift);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
