/*
 * Binds the fragment_pai_friend_recommend layout, whose LinearLayout root contains a RecyclerView
 * and a SwipeRefreshLayout, to typed final fields. inflate creates the views and then delegates to
 * bind, which resolves each child by id. If both children are found it builds the binding;
 * otherwise it throws for the first child that is absent. getRoot hands back the root view so a
 * fragment can return it as its content.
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

public final class FragmentPaiFriendRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  public FragmentPaiFriendRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swiperefreshlayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.swiperefreshlayout = swiperefreshlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaiFriendRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaiFriendRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent, which it would return if it attached
    // the view itself. parent still supplies layout parameters, and attachment, when asked for, is
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_pai_friend_recommend, parent, false);
    if (attachToParent) {
      // parent is only dereferenced here, so a null parent is accepted only while attachToParent
      // is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaiFriendRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only once the RecyclerView was found, so a missing SwipeRefreshLayout is reported
      // under swiperefreshlayout rather than recyclerView.
      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      return new FragmentPaiFriendRecommendBinding((LinearLayout) rootView, recyclerView,
          swiperefreshlayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, for example a name
    // ending in id/swiperefreshlayout, so the exception text reads as a resource name rather than
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
