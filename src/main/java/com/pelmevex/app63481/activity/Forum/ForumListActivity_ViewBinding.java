/*
 * Connects the activity to its views. The one-argument constructor binds against the window's
 * decor view, and the two-argument one looks up sixteen views by id inside source and stores each
 * in the matching activity field. unbind clears those same sixteen fields, so after it the
 * activity no longer holds references to its views.
 */
package com.pelmevex.app63481.activity.Forum;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.wedgit.AlphaMaskLayout;
import com.pelmevex.app63481.wedgit.DoubleTapRelativeLayout;

/**
 * Binds the views of activity_forumlist to the activity's fields. Clicks are set up in code
 * (initClickListeners), not here.
 */
public class ForumListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bindings are live; unbind uses it to tell a first call from a repeated
   * one.
   */
  private ForumListActivity target;

  @UiThread
  public ForumListActivity_ViewBinding(ForumListActivity target) {
    // The decor view is the window's root, so setContentView must already have run or the required
    // lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumListActivity_ViewBinding(ForumListActivity target, View source) {
    // The target is stored before the lookups, so unbind later knows which activity's fields to
    // clear.
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type.
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.iv_publish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'iv_publish'", FloatingActionButton.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ll_head_forum = Utils.findRequiredViewAsType(source, R.id.ll_head_forum, "field 'll_head_forum'", LinearLayout.class);
    target.sdv_forum_icon = Utils.findRequiredViewAsType(source, R.id.sdv_forum_icon, "field 'sdv_forum_icon'", SimpleDraweeView.class);
    target.iv_forward = Utils.findRequiredViewAsType(source, R.id.iv_forward, "field 'iv_forward'", ImageView.class);
    target.tv_forum_name = Utils.findRequiredViewAsType(source, R.id.tv_forum_name, "field 'tv_forum_name'", TextView.class);
    target.tv_forum_head_name = Utils.findRequiredViewAsType(source, R.id.tv_forum_head_name, "field 'tv_forum_head_name'", TextView.class);
    target.tv_follow_num = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tv_follow_num'", TextView.class);
    target.btn_collect_plat = Utils.findRequiredViewAsType(source, R.id.btn_collect_plat, "field 'btn_collect_plat'", ImageButton.class);
    // The layout must declare this view as DoubleTapRelativeLayout; a plain RelativeLayout would
    // fail the type check.
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", DoubleTapRelativeLayout.class);
    target.imv_collect = Utils.findRequiredViewAsType(source, R.id.imv_collect, "field 'imv_collect'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The same holds here: the view must be declared as AlphaMaskLayout in the layout.
    target.aml_layout = Utils.findRequiredViewAsType(source, R.id.aml_layout, "field 'aml_layout'", AlphaMaskLayout.class);
    target.imv_filter = Utils.findRequiredViewAsType(source, R.id.imv_filter, "field 'imv_filter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken so the field can be cleared before the views are released.
    ForumListActivity target = this.target;
    // A second unbind throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is cleared here. A field added there needs a matching
    // line here, or the activity keeps holding that view.
    target.rl_finish = null;
    target.iv_publish = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ll_head_forum = null;
    target.sdv_forum_icon = null;
    target.iv_forward = null;
    target.tv_forum_name = null;
    target.tv_forum_head_name = null;
    target.tv_follow_num = null;
    target.btn_collect_plat = null;
    target.rl_toolbar = null;
    target.imv_collect = null;
    target.toolbar = null;
    target.aml_layout = null;
    target.imv_filter = null;
  }
}
