/*
 * Binds a row layout rooted in a LinearLayout with a user head image, a MaxWidthRecyclerView
 * keyword list, a timestamp and a receiver name label. bind looks up four children by id and
 * throws with the resource name of the first id it cannot resolve. rlvContent is not looked up; it
 * is taken from the root itself, so rlvContent and rootView are the same object. inflate builds
 * the tree and hands it to bind.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.wedgit.MaxWidthRecyclerView;

public final class RowKeywordReplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserhead;

  @NonNull
  public final LinearLayout rlvContent;

  @NonNull
  public final MaxWidthRecyclerView rlvKeywordList;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvReceiveName;

  public RowKeywordReplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserhead,
      @NonNull LinearLayout rlvContent, @NonNull MaxWidthRecyclerView rlvKeywordList,
      @NonNull TextView timestamp, @NonNull TextView tvReceiveName) {
    this.rootView = rootView;
    this.ivUserhead = ivUserhead;
    this.rlvContent = rlvContent;
    this.rlvKeywordList = rlvKeywordList;
    this.timestamp = timestamp;
    this.tvReceiveName = tvReceiveName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowKeywordReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowKeywordReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the view; attaching happens only through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_keyword_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowKeywordReplyBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_userhead, rlv_keyword_list, timestamp, tv_receive_name. The first null
    // ends the block with id set to that entry.
    missingId: {
      id = R.id.iv_userhead;
      ImageView ivUserhead = ViewBindings.findChildViewById(rootView, R.id.iv_userhead);
      if (ivUserhead == null) {
        break missingId;
      }

      // The root layout doubles as the content container
      LinearLayout rlvContent = (LinearLayout) rootView;

      // id is not set for rlvContent above, because taking the root cannot fail, so the reported
      // id stays accurate.
      id = R.id.rlv_keyword_list;
      MaxWidthRecyclerView rlvKeywordList = ViewBindings.findChildViewById(rootView, R.id.rlv_keyword_list);
      if (rlvKeywordList == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, R.id.timestamp);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_receive_name;
      TextView tvReceiveName = ViewBindings.findChildViewById(rootView, R.id.tv_receive_name);
      if (tvReceiveName == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as rlvContent, so changes through
      // either field act on the same layout.
      return new RowKeywordReplyBinding((LinearLayout) rootView, ivUserhead, rlvContent,
          rlvKeywordList, timestamp, tvReceiveName);
    }
    // Builds the exception message from the resource name of the last id tried, which is the one
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
