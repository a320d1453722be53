/*
 * Copies seventeen views out of an inflated layout into fields of a ForumPlateFragment, then
 * clears them again on unbind. The constructor needs a view that already holds every id, since
 * each lookup is required. unbind must run once; after it the binding holds no fragment and a
 * repeat call fails. The target field is the only link to the fragment and also records whether
 * the fields are still bound.
 */
package com.pelmevex.app63481.fragment.forum;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.wedgit.AlphaMaskLayout;
import com.pelmevex.app63481.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app63481.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app63481.wedgit.QFSwipeRefreshLayout;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.base.wedgit.doubleclick.DoubleTapRelativeLayout;

/**
 * Binds the views of fragment_forum_plate to the fragment's fields. Clicks are set up in code.
 */
public class ForumPlateFragment_ViewBinding implements Unbinder {
  /**
   * This is non-null from construction until the first unbind. unbind reads it to find whose
   * fields to clear.
   */
  private ForumPlateFragment target;

  @UiThread
  public ForumPlateFragment_ViewBinding(ForumPlateFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", DoubleTapRelativeLayout.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.tv_forum_name = Utils.findRequiredViewAsType(source, R.id.tv_forum_name, "field 'tv_forum_name'", TextView.class);
    target.iv_forward = Utils.findRequiredViewAsType(source, R.id.iv_forward, "field 'iv_forward'", ImageView.class);
    target.icon_share = Utils.findRequiredViewAsType(source, R.id.icon_share, "field 'icon_share'", LinearLayout.class);
    target.imv_filter = Utils.findRequiredViewAsType(source, R.id.imv_filter, "field 'imv_filter'", ImageView.class);
    target.iv_publish = Utils.findRequiredViewAsType(source, R.id.iv_publish, "field 'iv_publish'", FloatingActionButton.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", PagerSlidingTabStrip.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoHScrollFixedViewPager.class);
    // The field name differs from its view id: barLayout is read from R.id.appBar, so renaming
    // either side means changing this line.
    target.barLayout = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'barLayout'", AppBarLayout.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
    target.srf_refresh = Utils.findRequiredViewAsType(source, R.id.srf_refresh, "field 'srf_refresh'", QFSwipeRefreshLayout.class);
    target.aml_layout = Utils.findRequiredViewAsType(source, R.id.aml_layout, "field 'aml_layout'", AlphaMaskLayout.class);
    target.mainTabBar = Utils.findRequiredViewAsType(source, R.id.mainTabBar, "field 'mainTabBar'", MainTabBar.class);
    // flAd and imvSearch also use ids spelled differently, fl_ad and imv_search. The quoted string
    // only names the field in the error message.
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    target.imvSearch = Utils.findRequiredViewAsType(source, R.id.imv_search, "field 'imvSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the fields below can still
    // be reached.
    ForumPlateFragment target = this.target;
    // A second unbind throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the fragment keeps no views from a
    // layout that is gone. A field added above must be added here too.
    target.toolbar = null;
    target.rl_toolbar = null;
    target.rl_finish = null;
    target.tv_forum_name = null;
    target.iv_forward = null;
    target.icon_share = null;
    target.imv_filter = null;
    target.iv_publish = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.barLayout = null;
    target.rv_content = null;
    target.srf_refresh = null;
    target.aml_layout = null;
    target.mainTabBar = null;
    target.flAd = null;
    target.imvSearch = null;
  }
}
