/*
 * Wires EditVideoActivity's seven annotated view fields to the views with matching ids in the
 * source view, checking each view's type. unbind nulls every field and drops the activity
 * reference, so a second call throws IllegalStateException.
 */
package com.pelmevex.app63481.activity.video;

import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.video.edit.TwoSideSeekBar;
import com.pelmevex.app63481.wedgit.listVideo.widget.TextureVideoView;

public class EditVideoActivity_ViewBinding<T extends EditVideoActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup uses findRequiredViewAsType, so a missing id or a view of the wrong class fails
   * here with the field name in the message.
   */
  public EditVideoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", TextureVideoView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", TwoSideSeekBar.class);
  }

  /**
   * The null check on target is what makes a repeated unbind fail instead of silently doing
   * nothing.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlFinish = null;
    target.tvTitle = null;
    target.btnCommit = null;
    target.toolbar = null;
    target.videoView = null;
    target.recyclerView = null;
    target.seekBar = null;

    this.target = null;
  }
}
