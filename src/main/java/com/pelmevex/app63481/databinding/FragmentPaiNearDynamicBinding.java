/*
 * Binds the fragment_pai_near_dynamic layout, a LinearLayout root with one
 * QfPullRefreshRecycleView child, to typed fields. inflate builds the views and always ends in
 * bind. bind makes a single lookup by id and either wraps the result with the cast root or throws
 * if the child is absent.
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
import com.pelmevex.app63481.wedgit.QfPullRefreshRecycleView;

public final class FragmentPaiNearDynamicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QfPullRefreshRecycleView recyclerView;

  public FragmentPaiNearDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull QfPullRefreshRecycleView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaiNearDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaiNearDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so the root of the layout, not parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.fragment_pai_near_dynamic, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaiNearDynamicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // The child is searched beneath rootView, and its type comes from the variable's declared
      // type, so the view under R.id.recyclerView must be a QfPullRefreshRecycleView.
      QfPullRefreshRecycleView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new FragmentPaiNearDynamicBinding((LinearLayout) rootView, recyclerView);
    }
    // Only one id is ever tried, so the message, when thrown, always names recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
