/*
 * Wires WalletDetailActivity's views and click handling: the constructor finds each required view
 * in the source view, assigns it to the target's field, and routes clicks on rl_finish and
 * rl_clean to target.onClick. unbind reverses this by nulling the fields and removing both
 * listeners. It may be called only once, because a second call throws.
 */
package com.pelmevex.app63481.activity.Chat;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;

public class WalletDetailActivity_ViewBinding<T extends WalletDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the click listeners it installed on these two views.
     */
    private View finishButtonView;
    private View cleanButtonView;

    public WalletDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, naming the field and method in the message, if the layout has
        // no view with this id.
        view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rl_finish' and method 'onClick'");
        target.rl_finish = Utils.findRequiredViewAsType(view, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
        finishButtonView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before they reach doClick,
        // which forwards to the activity's shared onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_clean, "field 'rl_clean' and method 'onClick'");
        target.rl_clean = Utils.findRequiredViewAsType(view, R.id.rl_clean, "field 'rl_clean'", RelativeLayout.class);
        cleanButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call fails instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rl_finish = null;
        target.rl_clean = null;
        target.recyclerView = null;
        target.swiperefreshlayout = null;
        target.toolbar = null;

        finishButtonView.setOnClickListener(null);
        finishButtonView = null;
        cleanButtonView.setOnClickListener(null);
        cleanButtonView = null;

        this.target = null;
    }
}
