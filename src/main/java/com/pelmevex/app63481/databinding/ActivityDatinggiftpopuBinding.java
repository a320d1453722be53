/*
 * Collects the popularity ranking layout's views into typed final fields: a back ImageView, a
 * title TextView, a PagerSlidingTabStrip with a ViewPager, a bottom_bar LinearLayout, an avatar
 * ImageView, and rank and username TextViews. Inflating R.layout.activity_datinggiftpopu through
 * either inflate overload leads into bind. bind looks up eight ids below the root in alphabetical
 * order and builds the binding only when all of them are found.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.wedgit.PagerSlidingTabStrip;

/**
 * Binding for activity_datinggiftpopu: the popularity ranking screen: title bar, tab strip, pager
 * and the bottom bar with the own rank. Every field is required: bind throws unless all ids are
 * found.
 */
public final class ActivityDatinggiftpopuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView ivavatarBottomDatingpopu;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final TextView tvRankBottom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsernameBottom;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The three TextView parameters and the two ImageView parameters can be swapped without a
   * compile error, so callers must keep the order of the field names; bind does so.
   */
  public ActivityDatinggiftpopuBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottomBar, @NonNull ImageView ivavatarBottomDatingpopu,
      @NonNull PagerSlidingTabStrip tabLayout, @NonNull TextView tvRankBottom,
      @NonNull TextView tvTitle, @NonNull TextView tvUsernameBottom, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.bottomBar = bottomBar;
    this.ivavatarBottomDatingpopu = ivavatarBottomDatingpopu;
    this.tabLayout = tabLayout;
    this.tvRankBottom = tvRankBottom;
    this.tvTitle = tvTitle;
    this.tvUsernameBottom = tvUsernameBottom;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root bind expects; parent then
    // only provides layout params.
    View root = inflater.inflate(R.layout.activity_datinggiftpopu, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatinggiftpopuBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      // findChildViewById is generic, so the result is cast to LinearLayout at this assignment; a
      // view of another class under bottom_bar throws ClassCastException instead of the
      // missing-view error.
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.ivavatar_bottom_datingpopu;
      ImageView ivavatarBottomDatingpopu = ViewBindings.findChildViewById(rootView, id);
      if (ivavatarBottomDatingpopu == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      PagerSlidingTabStrip tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_rank_bottom;
      TextView tvRankBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvRankBottom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Once an id is missing, later ids are never looked up; for example, a missing tv_title
      // leaves tv_username_bottom and view_pager unchecked.
      id = R.id.tv_username_bottom;
      TextView tvUsernameBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameBottom == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityDatinggiftpopuBinding((LinearLayout) rootView, back, bottomBar,
          ivavatarBottomDatingpopu, tabLayout, tvRankBottom, tvTitle, tvUsernameBottom, viewPager);
    }
    // id is the first missing one in lookup order, and getResourceName expands it to
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
