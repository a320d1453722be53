/*
 * Binds the activity's toolbar, finish button, list and clear button. The constructor looks up
 * each required view by id in source and assigns it to the target's field. unbind sets those
 * fields and the stored target to null.
 */
package com.pelmevex.app63481.activity.Chat;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;

public class UnfollowMessageActivity_ViewBinding<T extends UnfollowMessageActivity> implements Unbinder {
    protected T target;

    public UnfollowMessageActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.rl_clear_msg = Utils.findRequiredViewAsType(source, R.id.rl_clear_msg, "field 'rl_clear_msg'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is set to null at the end of unbind, so calling unbind a second time throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.rl_finish = null;
        target.recyclerView = null;
        target.rl_clear_msg = null;

        this.target = null;
    }
}
