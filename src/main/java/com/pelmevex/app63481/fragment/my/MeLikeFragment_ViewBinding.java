/*
 * Connects MeLikeFragment's list and refresh-layout fields to the views with those ids under a
 * given root view, and clears them again. The constructor fills both fields at once; unbind may
 * run only once, after which the fields are null.
 */
package com.pelmevex.app63481.fragment.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;

/**
 * Binds the list and its refresh layout of fragment_my_like to the fragment's fields.
 */
public class MeLikeFragment_ViewBinding implements Unbinder {
  private MeLikeFragment target;

  @UiThread
  public MeLikeFragment_ViewBinding(MeLikeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view is not of the given class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeLikeFragment target = this.target;
    // Clearing target below makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment then keeps no references to the unbound views.
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
