/*
 * Connects NewEditVideoActivity's title bar, commit button, video view, recycler view and
 * two-sided seek bar fields to views in its layout, and nulls them on unbind. Each field is found
 * by id under a root view and cast to the field's type, failing if the view is missing or of
 * another type. unbind can run once; a second call throws because the target is already cleared.
 */
package com.pelmevex.app63481.activity.photo.refactor;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.video.edit.TwoSideSeekBar;
import com.qianfanyun.base.wedgit.playvideo.ExoRenderView;

public class NewEditVideoActivity_ViewBinding implements Unbinder {
    public NewEditVideoActivity target;

    @UiThread
    public NewEditVideoActivity_ViewBinding(NewEditVideoActivity target) {
        // The decor view is the root, so the layout must already be set on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewEditVideoActivity_ViewBinding(NewEditVideoActivity target, View source) {
        this.target = target;

        target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", ExoRenderView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // TwoSideSeekBar is cast like the platform widgets above it, so the layout must declare
        // this exact class.
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", TwoSideSeekBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewEditVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeat unbind throws.
        this.target = null;

        // Nulls every field bound in the constructor, so a new binding also needs a line here.
        target.rlFinish = null;
        target.tvTitle = null;
        target.btnCommit = null;
        target.toolbar = null;
        target.videoView = null;
        target.recyclerView = null;
        target.seekBar = null;
    }
}
