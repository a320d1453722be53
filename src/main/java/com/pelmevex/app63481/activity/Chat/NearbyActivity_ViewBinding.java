/*
 * Copies the activity's toolbar, two header layouts, list and refresh layout from the view tree
 * into its fields by resource id, requiring each view to exist. unbind nulls those fields and
 * drops the stored target.
 */
package com.pelmevex.app63481.activity.Chat;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;

public class NearbyActivity_ViewBinding<T extends NearbyActivity> implements Unbinder
{
    protected T target;

    public NearbyActivity_ViewBinding(T target, View source)
    {
        this.target = target;

        target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.rl_select = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rl_select'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.nearby_recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout_nearby, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tool_bar = null;
        target.rl_finish = null;
        target.rl_select = null;
        target.recyclerView = null;
        target.swiperefreshlayout = null;

        this.target = null;
    }
}
