/*
 * Connects the views of the pai detail screen to the fields of a PaiDetailActivity, or a subclass,
 * and later releases them. The constructor looks up each view by resource id in the given root and
 * stores it in the matching field of the target. unbind() sets the same fields back to null and
 * then drops the target. The constructor and unbind() must list the same fields, and unbind() can
 * run only once per instance.
 */
package com.pelmevex.app63481.activity.Pai;

import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.wedgit.CircleIndicator;

public class PaiDetailActivity_ViewBinding<T extends PaiDetailActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind(), and that null is how a
   * second unbind() call is detected.
   */
  protected T target;

  public PaiDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's Utils.findRequiredViewAsType throws an exception naming the quoted field if
    // the id is not found under source or the view is not of the given class. Removing or retyping
    // any of these ids in the layout therefore fails here, while the activity is being set up.
    target.gold1 = Utils.findRequiredViewAsType(source, R.id.gold1, "field 'gold1'", ImageView.class);
    target.gold2 = Utils.findRequiredViewAsType(source, R.id.gold2, "field 'gold2'", ImageView.class);
    target.gold3 = Utils.findRequiredViewAsType(source, R.id.gold3, "field 'gold3'", ImageView.class);
    target.gold4 = Utils.findRequiredViewAsType(source, R.id.gold4, "field 'gold4'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_share = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
    // btn_finish is bound as a RelativeLayout, not a Button, so the activity field must be
    // declared with that type or a supertype.
    target.btn_finish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btn_finish'", RelativeLayout.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_pai_detail_like = Utils.findRequiredViewAsType(source, R.id.rl_pai_detail_like, "field 'rl_pai_detail_like'", RelativeLayout.class);
    // Some field names differ from their ids, such as linBottom from lin_poi_detail_bottom,
    // imgFace from et_pai_face_img and relative_share from pai_share. Renaming one side means
    // updating the id, the field and the quoted label together.
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_poi_detail_bottom, "field 'linBottom'", LinearLayout.class);
    target.imgFace = Utils.findRequiredViewAsType(source, R.id.et_pai_face_img, "field 'imgFace'", ImageView.class);
    target.etReplay = Utils.findRequiredViewAsType(source, R.id.et_pai_detail_replay, "field 'etReplay'", EditText.class);
    target.btnReplay = Utils.findRequiredViewAsType(source, R.id.btn_pai_detail_replay, "field 'btnReplay'", Button.class);
    target.linReplay = Utils.findRequiredViewAsType(source, R.id.lin_poi_detail_replay, "field 'linReplay'", LinearLayout.class);
    target.imvWriteComment = Utils.findRequiredViewAsType(source, R.id.img_write_comment, "field 'imvWriteComment'", ImageView.class);
    target.relative_share = Utils.findRequiredViewAsType(source, R.id.pai_share, "field 'relative_share'", RelativeLayout.class);
    target.pai_comment_num = Utils.findRequiredViewAsType(source, R.id.pai_comment_num, "field 'pai_comment_num'", TextView.class);
    target.pai_zan_num = Utils.findRequiredViewAsType(source, R.id.pai_zan_num, "field 'pai_zan_num'", TextView.class);
    target.pai_comment = Utils.findRequiredViewAsType(source, R.id.pai_comment, "field 'pai_comment'", RelativeLayout.class);
    target.emojiViewpager = Utils.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emojiViewpager'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.circleIndicator, "field 'circleIndicator'", CircleIndicator.class);
    target.linFace = Utils.findRequiredViewAsType(source, R.id.lin_face, "field 'linFace'", LinearLayout.class);
    target.imgKeboard = Utils.findRequiredViewAsType(source, R.id.img_keyboard, "field 'imgKeboard'", ImageView.class);
    target.imvComment = Utils.findRequiredViewAsType(source, R.id.imv_comment, "field 'imvComment'", ImageView.class);
    target.imvLike = Utils.findRequiredViewAsType(source, R.id.imv_like, "field 'imvLike'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local lets the null check and the clearing work on one snapshot of
    // it.
    T target = this.target;
    // A second call to unbind() on the same binder throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view reference stops the activity's fields from keeping the old view hierarchy
    // reachable after unbinding.
    target.gold1 = null;
    target.gold2 = null;
    target.gold3 = null;
    target.gold4 = null;
    target.toolbar = null;
    target.rl_share = null;
    target.btn_finish = null;
    target.swiperefreshlayout = null;
    target.recyclerView = null;
    target.rl_pai_detail_like = null;
    target.linBottom = null;
    target.imgFace = null;
    target.etReplay = null;
    target.btnReplay = null;
    target.linReplay = null;
    target.imvWriteComment = null;
    target.relative_share = null;
    target.pai_comment_num = null;
    target.pai_zan_num = null;
    target.pai_comment = null;
    target.emojiViewpager = null;
    target.circleIndicator = null;
    target.linFace = null;
    target.imgKeboard = null;
    target.imvComment = null;
    target.imvLike = null;

    // The target is cleared last, which leaves this binder used up for the guard above.
    this.target = null;
  }
}
