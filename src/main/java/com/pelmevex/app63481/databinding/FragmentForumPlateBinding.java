/*
 * Binds the fragment_forum_plate layout to final typed fields for the views it contains. These
 * include an app bar, a toolbar, a tab strip, a pager, a refreshable list, several action icons,
 * an ad frame and a floating publish button, all under a LinearLayout root. The two inflate
 * overloads inflate the layout and hand the result to bind, which can also be called on a view
 * inflated elsewhere. bind looks up twenty children in a fixed order and builds the binding only
 * after every one is found, so every field is set once an instance exists.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.wedgit.AlphaMaskLayout;
import com.pelmevex.app63481.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app63481.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app63481.wedgit.QFSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.qianfanyun.base.wedgit.CustomRecyclerView;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.base.wedgit.doubleclick.DoubleTapRelativeLayout;

/**
 * 论坛板块
 */
public final class FragmentForumPlateBinding implements ViewBinding {
  /**
   * The inflated root itself, which getRoot returns; bind does not look it up by ID but casts the
   * view it was given.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved from R.id.aml_layout, the only field here whose ID name differs from the field name
   * by more than case and underscores.
   */
  @NonNull
  public final AlphaMaskLayout alphaMaskLayout;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Declared as a plain View, so the lookup accepts any widget type that carries R.id.divider_tab.
   */
  @NonNull
  public final View dividerTab;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final LinearLayout iconShare;

  @NonNull
  public final ImageView imvCollect;

  @NonNull
  public final ImageView imvFilter;

  @NonNull
  public final ImageView imvSearch;

  @NonNull
  public final ImageView ivForward;

  @NonNull
  public final FloatingActionButton ivPublish;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final DoubleTapRelativeLayout rlToolbar;

  @NonNull
  public final CustomRecyclerView rvContent;

  @NonNull
  public final QFSwipeRefreshLayout srfRefresh;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvForumName;

  /**
   * Filled from R.id.viewpager, which differs from the field name only in letter case.
   */
  @NonNull
  public final NoHScrollFixedViewPager viewPager;

  /**
   * Stores the views as given, with no checks. bind is the path that ensures they are all non-null
   * and all come from the same inflated tree.
   */
  public FragmentForumPlateBinding(@NonNull LinearLayout rootView,
      @NonNull AlphaMaskLayout alphaMaskLayout, @NonNull AppBarLayout appBar,
      @NonNull View dividerTab, @NonNull FrameLayout flAd, @NonNull LinearLayout iconShare,
      @NonNull ImageView imvCollect, @NonNull ImageView imvFilter, @NonNull ImageView imvSearch,
      @NonNull ImageView ivForward, @NonNull FloatingActionButton ivPublish,
      @NonNull LinearLayout llContent, @NonNull MainTabBar mainTabBar,
      @NonNull RelativeLayout rlFinish, @NonNull DoubleTapRelativeLayout rlToolbar,
      @NonNull CustomRecyclerView rvContent, @NonNull QFSwipeRefreshLayout srfRefresh,
      @NonNull PagerSlidingTabStrip tabLayout, @NonNull Toolbar toolbar,
      @NonNull TextView tvForumName, @NonNull NoHScrollFixedViewPager viewPager) {
    this.rootView = rootView;
    this.alphaMaskLayout = alphaMaskLayout;
    this.appBar = appBar;
    this.dividerTab = dividerTab;
    this.flAd = flAd;
    this.iconShare = iconShare;
    this.imvCollect = imvCollect;
    this.imvFilter = imvFilter;
    this.imvSearch = imvSearch;
    this.ivForward = ivForward;
    this.ivPublish = ivPublish;
    this.llContent = llContent;
    this.mainTabBar = mainTabBar;
    this.rlFinish = rlFinish;
    this.rlToolbar = rlToolbar;
    this.rvContent = rvContent;
    this.srfRefresh = srfRefresh;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvForumName = tvForumName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForumPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForumPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false lets the parent's type shape the root's
    // layout params. Attaching is then done by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forum_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForumPlateBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten just before each lookup, so breaking out of this labeled block leaves it
    // on the first ID that was not found. The checks run top to bottom; if both toolbar and
    // viewpager are missing, only toolbar is reported.
    missingId: {
      id = R.id.aml_layout;
      // findChildViewById returns a generic type, so assigning to a specific widget class inserts
      // a cast. A view of another class under this ID throws ClassCastException here instead of
      // breaking out.
      AlphaMaskLayout alphaMaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (alphaMaskLayout == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.divider_tab;
      View dividerTab = ViewBindings.findChildViewById(rootView, id);
      if (dividerTab == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.icon_share;
      LinearLayout iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.imv_collect;
      ImageView imvCollect = ViewBindings.findChildViewById(rootView, id);
      if (imvCollect == null) {
        break missingId;
      }

      id = R.id.imv_filter;
      ImageView imvFilter = ViewBindings.findChildViewById(rootView, id);
      if (imvFilter == null) {
        break missingId;
      }

      id = R.id.imv_search;
      ImageView imvSearch = ViewBindings.findChildViewById(rootView, id);
      if (imvSearch == null) {
        break missingId;
      }

      id = R.id.iv_forward;
      ImageView ivForward = ViewBindings.findChildViewById(rootView, id);
      if (ivForward == null) {
        break missingId;
      }

      id = R.id.iv_publish;
      FloatingActionButton ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mainTabBar;
      MainTabBar mainTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      DoubleTapRelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rv_content;
      CustomRecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.srf_refresh;
      QFSwipeRefreshLayout srfRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srfRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      PagerSlidingTabStrip tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_forum_name;
      TextView tvForumName = ViewBindings.findChildViewById(rootView, id);
      if (tvForumName == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoHScrollFixedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all twenty lookups have succeeded. Casting the root to LinearLayout
      // fails if the layout's root element is some other view class.
      return new FragmentForumPlateBinding((LinearLayout) rootView, alphaMaskLayout, appBar,
          dividerTab, flAd, iconShare, imvCollect, imvFilter, imvSearch, ivForward, ivPublish,
          llContent, mainTabBar, rlFinish, rlToolbar, rvContent, srfRefresh, tabLayout, toolbar,
          tvForumName, viewPager);
    }
    // getResourceName gives the full package:type/name form of the failing ID. A missing toolbar,
    // for example, gives a message ending in com.pelmevex.app63481:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
