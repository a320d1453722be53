/*
 * Binds the activity's search bar and result list from its view tree and later clears them. The
 * one-argument constructor uses the window's decor view as the root, and both lookups throw if a
 * view is missing or of the wrong type. unbind nulls target before the fields, so a second call
 * fails the null check with IllegalStateException.
 */
package com.pelmevex.app63481.freemap;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.wedgit.SearchForumBar;

public class FreeMapAddressSearchActivity_ViewBinding implements Unbinder {
    public FreeMapAddressSearchActivity target;

    @UiThread
    public FreeMapAddressSearchActivity_ViewBinding(FreeMapAddressSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FreeMapAddressSearchActivity_ViewBinding(FreeMapAddressSearchActivity target, View source) {
        this.target = target;

        target.searchForumBar = Utils.findRequiredViewAsType(source, R.id.search_forum_Bar, "field 'searchForumBar'", SearchForumBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FreeMapAddressSearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchForumBar = null;
        target.recyclerView = null;
    }
}
