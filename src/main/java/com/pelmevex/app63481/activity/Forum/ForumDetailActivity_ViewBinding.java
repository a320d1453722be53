package com.pelmevex.app63481.activity.Forum;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;

public class ForumDetailActivity_ViewBinding<T extends ForumDetailActivity> implements Unbinder {
    protected T target;

    public ForumDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.rl_finish = Utils.a(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        target.forumdetail_imv_publish = Utils.a(source, R.id.forumdetail_imv_publish, "field 'forumdetail_imv_publish'", ImageButton.class);
        target.recyclerView = Utils.a(source, R.id.forumdetail_recyclerView_tiezi, "field 'recyclerView'", RecyclerView.class);
        target.forumdetail_swiperefreshlayout = Utils.a(source, R.id.forumdetail_swiperefreshlayout, "field 'forumdetail_swiperefreshlayout'", SwipeRefreshLayout.class);
        target.forumdetail_tv_forum_name = Utils.a(source, R.id.forumdetail_tv_forum_name, "field 'forumdetail_tv_forum_name'", TextView.class);
        target.forumdetail_toolbar = Utils.a(source, R.id.forumdetail_toolbar, "field 'forumdetail_toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() call throws, because target is cleared at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rl_finish = null;
        target.forumdetail_imv_publish = null;
        target.recyclerView = null;
        target.forumdetail_swiperefreshlayout = null;
        target.forumdetail_tv_forum_name = null;
        target.forumdetail_toolbar = null;

        // Dropping target also releases this binding's reference to the activity.
        this.target = null;
    }
}
