/*
 * Exposes the gift screen's views as final fields: a back ImageView, a PagerSlidingTabStrip and a
 * ViewPager under a LinearLayout root. Inflating R.layout.activity_datinggift goes through the
 * inflate overloads into bind. bind looks up the children by id, stops at the first one that is
 * absent, and otherwise creates the binding.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.wedgit.PagerSlidingTabStrip;

/**
 * Binding for activity_datinggift: the dating gift screen: back button, tab strip and pager. Every
 * field is required: bind throws unless all ids are found.
 */
public final class ActivityDatinggiftBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot and never reassigned.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public ActivityDatinggiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull PagerSlidingTabStrip tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatinggiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a standalone tree: no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatinggiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_datinggift, parent, false);
    if (attachToParent) {
      // The add is done by hand after inflating, so in both cases the view handed to bind below is
      // the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatinggiftBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: back first, then tab_layout, then
      // view_pager, so a layout lacking all three reports back.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      PagerSlidingTabStrip tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityDatinggiftBinding((LinearLayout) rootView, back, tabLayout, viewPager);
    }
    // The message carries the resource name in its package:id/name form, e.g. the view_pager
    // entry, rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
