/*
 * Binds and clears the fragment's two views: the constructor finds the SwipeRefreshLayout and
 * RecyclerView by id in the source view, failing when either is missing or of the wrong type, and
 * unbind nulls both fields and the target.
 */
package com.pelmevex.app63481.activity.Forum;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;

public class ForumListLatestPublishFragment_ViewBinding<T extends ForumListLatestPublishFragment> implements Unbinder {
  protected T target;

  public ForumListLatestPublishFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swiperefreshlayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
