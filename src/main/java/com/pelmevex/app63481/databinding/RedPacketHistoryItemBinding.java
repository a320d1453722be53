/*
 * Binds an item layout whose root is an RRelativeLayout holding a single required image, exposed
 * as picture. inflate creates the tree from the layout resource. bind then finds the image under
 * the id iv_pic, throwing with that id's resource name if it is absent.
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
import com.qianfanyun.qfui.rlayout.RRelativeLayout;

public final class RedPacketHistoryItemBinding implements ViewBinding {
  @NonNull
  public final RRelativeLayout rootView;

  @NonNull
  public final ImageView picture;

  public RedPacketHistoryItemBinding(@NonNull RRelativeLayout rootView,
      @NonNull ImageView picture) {
    this.rootView = rootView;
    this.picture = picture;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedPacketHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedPacketHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.red_packet_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedPacketHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the labelled block has two outcomes. Either the image is found
    // and the binding is returned, or control falls through to the exception.
    missingId: {
      id = R.id.iv_pic;
      ImageView picture = ViewBindings.findChildViewById(rootView, R.id.iv_pic);
      if (picture == null) {
        break missingId;
      }

      // The field is named picture while the id is iv_pic, so search for the id rather than the
      // field when editing the layout.
      return new RedPacketHistoryItemBinding((RRelativeLayout) rootView, picture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
