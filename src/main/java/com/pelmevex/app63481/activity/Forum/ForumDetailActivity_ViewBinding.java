/*
 * Binds the six annotated view fields of ForumDetailActivity to views found in a source view, and
 * releases them again. The constructor looks each one up by resource id with
 * Utils.findRequiredViewAsType, which throws if a view is missing or of the wrong type. unbind
 * sets every field to null and drops the target.
 */
package com.pelmevex.app63481.activity.Forum;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;

public class ForumDetailActivity_ViewBinding<T extends ForumDetailActivity> implements Unbinder {
    /**
     * Held only between construction and unbind; null afterwards marks the binding as cleared.
     */
    protected T target;

    public ForumDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.forumdetail_imv_publish = Utils.findRequiredViewAsType(source, R.id.forumdetail_imv_publish, "field 'forumdetail_imv_publish'", ImageButton.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.forumdetail_recyclerView_tiezi, "field 'recyclerView'", RecyclerView.class);
        target.forumdetail_swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.forumdetail_swiperefreshlayout, "field 'forumdetail_swiperefreshlayout'", SwipeRefreshLayout.class);
        target.forumdetail_tv_forum_name = Utils.findRequiredViewAsType(source, R.id.forumdetail_tv_forum_name, "field 'forumdetail_tv_forum_name'", TextView.class);
        target.forumdetail_toolbar = Utils.findRequiredViewAsType(source, R.id.forumdetail_toolbar, "field 'forumdetail_toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rl_finish = null;
        target.forumdetail_imv_publish = null;
        target.recyclerView = null;
        target.forumdetail_swiperefreshlayout = null;
        target.forumdetail_tv_forum_name = null;
        target.forumdetail_toolbar = null;

        // Dropping the reference lets the activity be collected and makes later unbind calls fail
        // fast.
        this.target = null;
    }
}
