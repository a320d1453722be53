/*
 * Wraps a layout whose root is a LinearLayout holding a RecyclerView and a SwipeRefreshLayout, and
 * gives typed, non-null references to both. Callers use one of the inflate overloads, which
 * inflate the layout resource and pass the root to bind. bind looks up each child by id and throws
 * an exception naming the first id it cannot find. The fields are final and set only in the
 * constructor, so a binding always refers to the views of the one tree it was built from.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;

public final class QfLayoutPullRefrishListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecycleviewList;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  public QfLayoutPullRefrishListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecycleviewList,
      @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.rvRecycleviewList = rvRecycleviewList;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfLayoutPullRefrishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfLayoutPullRefrishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout parameters. Attaching is done by the next step, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.qf_layout_pull_refrish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfLayoutPullRefrishListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it holds the id that was not found. For example,
    // if the list is found but the refresh layout is not, id is left at R.id.swiperefreshlayout.
    missingId: {
      id = R.id.rv_recycleview_list;
      RecyclerView rvRecycleviewList = ViewBindings.findChildViewById(rootView, R.id.rv_recycleview_list);
      if (rvRecycleviewList == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, R.id.swiperefreshlayout);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new QfLayoutPullRefrishListBinding((LinearLayout) rootView, rvRecycleviewList,
          swiperefreshlayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
