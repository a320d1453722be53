/*
 * Binds the fragment's two view fields. The constructor finds the RecyclerView and the
 * SwipeRefreshLayout in the given root by id and fails if either is missing or of another type.
 * unbind sets both fields and the target back to null.
 */
package com.pelmevex.app63481.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;

public class MultiHomeActivityFragment_ViewBinding implements Unbinder {
  public MultiHomeActivityFragment target;

  @UiThread
  public MultiHomeActivityFragment_ViewBinding(MultiHomeActivityFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiHomeActivityFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swiperefreshlayout = null;
  }
}
