/*
 * Binds HomeHotFragment's two view fields by looking up their ids in the given view when
 * constructed, and sets them back to null on unbind.
 */
package com.pelmevex.app63481.fragment.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;

public class HomeHotFragment_ViewBinding<T extends HomeHotFragment> implements Unbinder {

    protected T target;

    public HomeHotFragment_ViewBinding(T target, View view) {
        this.target = target;
        target.swiperefreshlayout = Utils.findRequiredViewAsType(view, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.swiperefreshlayout = null;
        target.recyclerView = null;

        this.target = null;
    }
}
