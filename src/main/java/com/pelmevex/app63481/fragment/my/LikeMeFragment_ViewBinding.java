/*
 * Binds LikeMeFragment's refresh layout and recycler view from the given root by id. unbind nulls
 * both fields and the target, and calling it again throws IllegalStateException.
 */
package com.pelmevex.app63481.fragment.my;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;

public class LikeMeFragment_ViewBinding<T extends LikeMeFragment> implements Unbinder {
  protected T target;

  public LikeMeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws during construction if either id is missing or has another view type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swipeRefreshLayout = null;
    target.recyclerView = null;

    this.target = null;
  }
}
