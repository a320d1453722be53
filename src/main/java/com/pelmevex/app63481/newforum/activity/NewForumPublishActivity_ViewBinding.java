package com.pelmevex.app63481.newforum.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.newforum.widget.ExpressionView;

/**
 * Binds the editor's views to its fields (ButterKnife finds this class by name); the thirteen tool
 * and title views forward their taps to target.onViewClicked, which switches on the view id.
 */
public class NewForumPublishActivity_ViewBinding implements Unbinder {

    private static final int[] CLICKED = {R.id.tv_cancel, R.id.iv_fengmian, R.id.tv_choose_watch_limit,
            R.id.iv_yingyue, R.id.iv_zaiyao, R.id.tv_choose_address, R.id.iv_at, R.id.iv_huati, R.id.iv_emoje,
            R.id.iv_delete_address, R.id.tv_forum_preview, R.id.publish_forum_title, R.id.iv_dashang};

    private NewForumPublishActivity target;
    private View source;

    public NewForumPublishActivity_ViewBinding(NewForumPublishActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewForumPublishActivity_ViewBinding(final NewForumPublishActivity target, View source) {
        this.target = target;
        this.source = source;
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.activityPublish = Utils.findRequiredViewAsType(source, R.id.activity_publish, "field 'activityPublish'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ivAt = Utils.findRequiredViewAsType(source, R.id.iv_at, "field 'ivAt'", ImageView.class);
        target.ivHuati = Utils.findRequiredViewAsType(source, R.id.iv_huati, "field 'ivHuati'", ImageView.class);
        target.ivEmoje = Utils.findRequiredViewAsType(source, R.id.iv_emoje, "field 'ivEmoje'", ImageView.class);
        target.ivDashang = Utils.findRequiredViewAsType(source, R.id.iv_dashang, "field 'ivDashang'", ImageView.class);
        target.ivFengmian = Utils.findRequiredViewAsType(source, R.id.iv_fengmian, "field 'ivFengmian'", ImageView.class);
        target.ivYingyue = Utils.findRequiredViewAsType(source, R.id.iv_yingyue, "field 'ivYingyue'", ImageView.class);
        target.ivZaiyao = Utils.findRequiredViewAsType(source, R.id.iv_zaiyao, "field 'ivZaiyao'", ImageView.class);
        target.tv_choose_address = Utils.findRequiredViewAsType(source, R.id.tv_choose_address, "field 'tv_choose_address'", TextView.class);
        target.iv_delete_address = Utils.findRequiredViewAsType(source, R.id.iv_delete_address, "field 'iv_delete_address'", ImageView.class);
        target.tv_forum_preview = Utils.findRequiredViewAsType(source, R.id.tv_forum_preview, "field 'tv_forum_preview'", TextView.class);
        target.tv_choose_watch_limit = Utils.findRequiredViewAsType(source, R.id.tv_choose_watch_limit, "field 'tv_choose_watch_limit'", TextView.class);
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        target.publishForumTitle = Utils.findRequiredViewAsType(source, R.id.publish_forum_title, "field 'publishForumTitle'", TextView.class);
        target.expression_view = Utils.findRequiredViewAsType(source, R.id.expression_view, "field 'expression_view'", ExpressionView.class);
        for (int id : CLICKED) {
            Utils.findRequiredView(source, id, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
    }

    /** Clears the fields and the tap listeners; a second call throws. */
    @Override
    public void unbind() {
        NewForumPublishActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.llBottom = null;
        target.activityPublish = null;
        target.recyclerView = null;
        target.ivAt = null;
        target.ivHuati = null;
        target.ivEmoje = null;
        target.ivDashang = null;
        target.ivFengmian = null;
        target.ivYingyue = null;
        target.ivZaiyao = null;
        target.tv_choose_address = null;
        target.iv_delete_address = null;
        target.tv_forum_preview = null;
        target.tv_choose_watch_limit = null;
        target.rlTitleBar = null;
        target.publishForumTitle = null;
        target.expression_view = null;
        for (int id : CLICKED) {
            source.findViewById(id).setOnClickListener(null);
        }
        source = null;
    }
}
