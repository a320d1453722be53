/*
 * Connects the activity_post layout to a PostActivity. The constructor looks up nineteen views by
 * id, stores each in a field of the activity, and routes the rl_finish view's click to the
 * activity's onClick. unbind reverses this: it clears every bound field and the click listener so
 * the views can be released with the layout, and it may run only once per binding.
 */
package com.pelmevex.app63481.activity.Forum;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds the views of activity_post to the activity's fields; the back button (rl_finish) is bound
 * only for its click, which goes to onClick.
 */
public class PostActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private PostActivity target;

  /**
   * Kept only so unbind can detach the click listener set on it; this view is not stored on the
   * activity.
   */
  private View rlFinishView;

  /**
   * Looks views up in the whole window, so setContentView must already have run, or every required
   * lookup fails.
   */
  @UiThread
  public PostActivity_ViewBinding(PostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostActivity_ViewBinding(final PostActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type.
    View view;
    target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", LinearLayout.class);
    target.post_share = Utils.findRequiredViewAsType(source, R.id.post_share, "field 'post_share'", RelativeLayout.class);
    target.post_comment = Utils.findRequiredViewAsType(source, R.id.post_comment, "field 'post_comment'", RelativeLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_reply_num = Utils.findRequiredViewAsType(source, R.id.tv_reply_num, "field 'tv_reply_num'", TextView.class);
    target.post_zan_num = Utils.findRequiredViewAsType(source, R.id.post_zan_num, "field 'post_zan_num'", TextView.class);
    target.icon_share = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'icon_share'", RelativeLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tvPage, "field 'tvPage'", TextView.class);
    // cover is looked up as a plain View, so only its presence is checked, not its type.
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    target.rotate_header_web_view_frame = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'rotate_header_web_view_frame'", PtrClassicFrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgWriteComment = Utils.findRequiredViewAsType(source, R.id.img_write_comment, "field 'imgWriteComment'", ImageView.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.linBottom, "field 'linBottom'", LinearLayout.class);
    target.imvCollect = Utils.findRequiredViewAsType(source, R.id.imv_collect, "field 'imvCollect'", ImageView.class);
    target.imvComment = Utils.findRequiredViewAsType(source, R.id.imv_comment, "field 'imvComment'", ImageView.class);
    target.imvLike = Utils.findRequiredViewAsType(source, R.id.imv_like, "field 'imvLike'", ImageView.class);
    target.rl_forum_detail_like = Utils.findRequiredViewAsType(source, R.id.rl_forum_detail_like, "field 'rl_forum_detail_like'", RelativeLayout.class);
    target.rlCollect = Utils.findRequiredViewAsType(source, R.id.rlCollect, "field 'rlCollect'", RelativeLayout.class);
    // The description names the method rather than a field, so a missing rl_finish is reported as
    // a failure to bind onClick.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    rlFinishView = view;
    // The debouncing listener drops taps that come in quick succession, so a double tap on the
    // back view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is nulled.
    PostActivity target = this.target;
    // A second unbind throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rel_root = null;
    target.post_share = null;
    target.post_comment = null;
    target.ll_bottom = null;
    target.tv_reply_num = null;
    target.post_zan_num = null;
    target.icon_share = null;
    target.progressbar = null;
    target.tvPage = null;
    target.cover = null;
    target.rotate_header_web_view_frame = null;
    target.toolbar = null;
    target.imgWriteComment = null;
    target.linBottom = null;
    target.imvCollect = null;
    target.imvComment = null;
    target.imvLike = null;
    target.rl_forum_detail_like = null;
    target.rlCollect = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which the
    // view would otherwise keep holding.
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
  }
}
