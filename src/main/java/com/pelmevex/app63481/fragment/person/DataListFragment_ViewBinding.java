/*
 * Connects a DataListFragment to the views of its layout. The constructor looks up each view by id
 * in source and writes it into the fragment's field, then puts a debouncing click listener on
 * three of them that forwards to the fragment's onClick. unbind reverses this by clearing the
 * fields and listeners; it may run only once per binding, and the fragment must not use those
 * fields afterwards.
 */
package com.pelmevex.app63481.fragment.person;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.wedgit.labelLayout.LabelLayout;

/** Binds the @BindView fields and @OnClick views of DataListFragment to the views of its layout (ButterKnife's generated form). */
public class DataListFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a second unbind is detected.
   */
  private DataListFragment target;
  /**
   * The three click targets, kept only so unbind can remove their listeners: view0 is rl_photo,
   * view1 is tv_more and view2 is ll_yuyintiao.
   */
  private View view0;
  private View view1;
  private View view2;

  /**
   * Must run on the main thread. Each lookup throws IllegalStateException, with the quoted field
   * or method text in the message, when the id is missing from source or the view has another
   * type. A layout that drops any of these ids therefore fails here at bind time rather than
   * later.
   */
  @UiThread
  public DataListFragment_ViewBinding(final DataListFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each click target.
    View view;
    target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    target.ll_age = Utils.findRequiredViewAsType(source, R.id.ll_age, "field 'll_age'", LinearLayout.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tv_constellation'", TextView.class);
    target.lbl_label = Utils.findRequiredViewAsType(source, R.id.lbl_label, "field 'lbl_label'", LabelLayout.class);
    target.ll_tags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'll_tags'", LinearLayout.class);
    // Plain View fields accept any view class, so only the id has to be present.
    target.div_jiaoyou = Utils.findRequiredView(source, R.id.div_jiaoyou, "field 'div_jiaoyou'");
    target.div_jiaoyou_info = Utils.findRequiredView(source, R.id.div_jiaoyou_info, "field 'div_jiaoyou_info'");
    target.div_jiaoyou_age = Utils.findRequiredView(source, R.id.div_jiaoyou_age, "field 'div_jiaoyou_age'");
    target.ll_jiaoyou_info = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyou_info, "field 'll_jiaoyou_info'", LinearLayout.class);
    // The field vs_auth_info is filled from the id ll_auth_info and typed LinearLayout;
    // vs_auth_jiaoyou below likewise comes from ll_auth_jiaoyou.
    target.vs_auth_info = Utils.findRequiredViewAsType(source, R.id.ll_auth_info, "field 'vs_auth_info'", LinearLayout.class);
    target.vs_auth_jiaoyou = Utils.findRequiredViewAsType(source, R.id.ll_auth_jiaoyou, "field 'vs_auth_jiaoyou'", LinearLayout.class);
    target.div_yuyin = Utils.findRequiredView(source, R.id.div_yuyin, "field 'div_yuyin'");
    target.lineConstellation = Utils.findRequiredView(source, R.id.line_constellation, "field 'lineConstellation'");
    target.ll_yuyintiao = Utils.findRequiredViewAsType(source, R.id.ll_yuyintiao, "field 'll_yuyintiao'", LinearLayout.class);
    target.ll_jiaoyou_photo = Utils.findRequiredViewAsType(source, R.id.ll_jiaoyou_photo, "field 'll_jiaoyou_photo'", LinearLayout.class);
    target.rl_constellation = Utils.findRequiredViewAsType(source, R.id.rl_constellation, "field 'rl_constellation'", RelativeLayout.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tv_declaration = Utils.findRequiredViewAsType(source, R.id.tv_declaration, "field 'tv_declaration'", TextView.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    target.rl_yuyin = Utils.findRequiredViewAsType(source, R.id.rl_yuyin, "field 'rl_yuyin'", RelativeLayout.class);
    target.tv_yuyin_time = Utils.findRequiredViewAsType(source, R.id.tv_yuyin_time, "field 'tv_yuyin_time'", TextView.class);
    target.btn_play_anim = Utils.findRequiredViewAsType(source, R.id.btn_play_anim, "field 'btn_play_anim'", Button.class);
    target.rl_jiaoyou = Utils.findRequiredViewAsType(source, R.id.rl_jiaoyou, "field 'rl_jiaoyou'", RelativeLayout.class);
    target.rl_photo = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rl_photo'", RelativeLayout.class);
    target.tv_photo_num = Utils.findRequiredViewAsType(source, R.id.tv_photo_num, "field 'tv_photo_num'", TextView.class);
    target.rv_jiaoyou_photo = Utils.findRequiredViewAsType(source, R.id.rv_jiaoyou_photo, "field 'rv_jiaoyou_photo'", RecyclerView.class);
    // vs_info is bound as a ViewStub, so it holds the stub until the fragment inflates it.
    target.vs_info = Utils.findRequiredViewAsType(source, R.id.vs_info, "field 'vs_info'", ViewStub.class);
    target.v_bottom_gradient = Utils.findRequiredView(source, R.id.v_bottom_gradient, "field 'v_bottom_gradient'");
    target.div_jiaoyou2 = Utils.findRequiredView(source, R.id.div_jiaoyou2, "field 'div_jiaoyou2'");
    // rl_photo, tv_more and ll_yuyintiao are looked up a second time as click targets. All three
    // share the fragment's single onClick, which must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.rl_photo, "method 'onClick'");
    view0 = view;
    // The debouncing listener drops taps that come in quick succession, so a burst of taps reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yuyintiao, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call it. Clearing target first makes a second call throw
   * IllegalStateException instead of touching a fragment already released.
   */
  @Override
  @CallSuper
  public void unbind() {
    DataListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the fragment let go of its old views, so a later binding can
    // supply new ones.
    target.svRoot = null;
    target.tv_gender = null;
    target.ll_age = null;
    target.tv_age = null;
    target.tv_constellation = null;
    target.lbl_label = null;
    target.ll_tags = null;
    target.div_jiaoyou = null;
    target.div_jiaoyou_info = null;
    target.div_jiaoyou_age = null;
    target.ll_jiaoyou_info = null;
    target.vs_auth_info = null;
    target.vs_auth_jiaoyou = null;
    target.div_yuyin = null;
    target.lineConstellation = null;
    target.ll_yuyintiao = null;
    target.ll_jiaoyou_photo = null;
    target.rl_constellation = null;
    target.tv_more = null;
    target.tv_declaration = null;
    target.iv_loading = null;
    target.rl_yuyin = null;
    target.tv_yuyin_time = null;
    target.btn_play_anim = null;
    target.rl_jiaoyou = null;
    target.rl_photo = null;
    target.tv_photo_num = null;
    target.rv_jiaoyou_photo = null;
    target.vs_info = null;
    target.v_bottom_gradient = null;
    target.div_jiaoyou2 = null;

    // Removing the listeners breaks the link from each view back to the fragment through the
    // anonymous listener classes.
    view0.setOnClickListener(null);
    view0 = null;

    view1.setOnClickListener(null);
    view1 = null;

    view2.setOnClickListener(null);
    view2 = null;
  }
}
