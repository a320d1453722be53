/*
 * Binds the fragment_pai_newtopic layout to typed fields: a back button container, a Toolbar, a
 * QfPullRefreshRecycleView and a title TextView, all inside a LinearLayout root. inflate creates
 * the tree and hands its root to bind. bind resolves four children by id in declaration order and
 * fills a fifth field from the root itself. The first child it cannot find stops the lookups and
 * is named in the thrown exception.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.wedgit.QfPullRefreshRecycleView;

public final class FragmentPaiNewtopicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout pai_newtopic_imb_back;

  /**
   * Holds the same object as rootView; the layout's root carries the pai_newtopic_root id, so both
   * fields refer to one LinearLayout.
   */
  @NonNull
  public final LinearLayout pai_newtopic_root;

  @NonNull
  public final Toolbar pai_newtopic_toolbar;

  @NonNull
  public final QfPullRefreshRecycleView recyclerView;

  @NonNull
  public final TextView tv_title;

  public FragmentPaiNewtopicBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout pai_newtopic_imb_back, @NonNull LinearLayout pai_newtopic_root,
      @NonNull Toolbar pai_newtopic_toolbar, @NonNull QfPullRefreshRecycleView recyclerView,
      @NonNull TextView tv_title) {
    this.rootView = rootView;
    this.pai_newtopic_imb_back = pai_newtopic_imb_back;
    this.pai_newtopic_root = pai_newtopic_root;
    this.pai_newtopic_toolbar = pai_newtopic_toolbar;
    this.recyclerView = recyclerView;
    this.tv_title = tv_title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaiNewtopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaiNewtopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so the inflater returns the layout's own root, which bind needs
    // for its lookups and casts.
    View root = inflater.inflate(R.layout.fragment_pai_newtopic, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaiNewtopicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The checks run in the order back container, toolbar, list, title, so a layout missing both
      // the toolbar and the title reports only pai_newtopic_toolbar.
      id = R.id.pai_newtopic_imb_back;
      RelativeLayout pai_newtopic_imb_back = ViewBindings.findChildViewById(rootView, id);
      if (pai_newtopic_imb_back == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, because findChildViewById only searches
      // below rootView and would never match the root's own id. No id is assigned here, since this
      // step cannot fail with a missing view.
      LinearLayout pai_newtopic_root = (LinearLayout) rootView;

      id = R.id.pai_newtopic_toolbar;
      Toolbar pai_newtopic_toolbar = ViewBindings.findChildViewById(rootView, id);
      if (pai_newtopic_toolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      QfPullRefreshRecycleView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tv_title = ViewBindings.findChildViewById(rootView, id);
      if (tv_title == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, so the same LinearLayout is passed
      // to the constructor twice.
      return new FragmentPaiNewtopicBinding((LinearLayout) rootView, pai_newtopic_imb_back,
          pai_newtopic_root, pai_newtopic_toolbar, recyclerView, tv_title);
    }
    // id holds whichever of the four looked-up ids failed last and is never the root's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
