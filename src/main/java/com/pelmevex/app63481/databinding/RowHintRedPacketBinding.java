/*
 * Binds a LinearLayout-rooted row with a timestamp label and a notice label, looked up by the ids
 * timestamp and tv_group_notice. Its fields and lookups match RowGroupHintBinding; only the
 * inflated layout resource differs. The found views must have the types the fields declare, or the
 * assignment throws ClassCastException.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;

public final class RowHintRedPacketBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvGroupNotice;

  public RowHintRedPacketBinding(@NonNull LinearLayout rootView, @NonNull TextView timestamp,
      @NonNull TextView tvGroupNotice) {
    this.rootView = rootView;
    this.timestamp = timestamp;
    this.tvGroupNotice = tvGroupNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHintRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHintRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource row_hint_red_packet is the only difference from RowGroupHintBinding. Any change
    // to the ids in that layout must be mirrored in bind below.
    View root = inflater.inflate(R.layout.row_hint_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHintRedPacketBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the failure path knows which view was missing. A new lookup
    // added without setting id would report the previous id instead.
    missingId: {
      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, R.id.timestamp);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_group_notice;
      TextView tvGroupNotice = ViewBindings.findChildViewById(rootView, R.id.tv_group_notice);
      if (tvGroupNotice == null) {
        break missingId;
      }

      // This cast requires that layout's root to remain a LinearLayout.
      return new RowHintRedPacketBinding((LinearLayout) rootView, timestamp, tvGroupNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
