/*
 * Binds the fragment_pai__weekor_month_hot_with_choose layout, a LinearLayout root holding a
 * MainTabBar above a PullRefreshRecycleView, to typed fields. inflate creates the views and hands
 * the root to bind. bind looks up the tab bar and then the list, and the first one absent is named
 * in the exception. Unlike several sibling bindings, the list here is the library
 * PullRefreshRecycleView type.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;
import com.qianfanyun.base.wedgit.MainTabBar.MainTabBar;
import com.qianfanyun.qfui.recycleview.PullRefreshRecycleView;

public final class FragmentPaiWeekorMonthHotWithChooseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MainTabBar mainTabBar;

  @NonNull
  public final PullRefreshRecycleView recyclerView;

  public FragmentPaiWeekorMonthHotWithChooseBinding(@NonNull LinearLayout rootView,
      @NonNull MainTabBar mainTabBar, @NonNull PullRefreshRecycleView recyclerView) {
    this.rootView = rootView;
    this.mainTabBar = mainTabBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaiWeekorMonthHotWithChooseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaiWeekorMonthHotWithChooseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name with its double underscore must match the resource file exactly. Inflating
    // without attaching returns this layout's own root for bind.
    View root = inflater.inflate(R.layout.fragment_pai__weekor_month_hot_with_choose, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaiWeekorMonthHotWithChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // mainTabBar is checked first, so a layout lacking both views reports mainTabBar and the
      // list is never searched.
      id = R.id.mainTabBar;
      MainTabBar mainTabBar = ViewBindings.findChildViewById(rootView, id);
      if (mainTabBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The declared type requires the view under R.id.recyclerView in this layout to be a
      // PullRefreshRecycleView.
      PullRefreshRecycleView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentPaiWeekorMonthHotWithChooseBinding((LinearLayout) rootView, mainTabBar,
          recyclerView);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
