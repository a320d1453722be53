/*
 * Binds the fragment_pai_tag_new layout, a RelativeLayout root with one QfPullRefreshRecycleView
 * child, to typed fields. Either inflate overload creates the tree and delegates to bind. bind
 * resolves the list by id and returns the binding, or throws if the list is absent.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.wedgit.QfPullRefreshRecycleView;

public final class FragmentPaiTagNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final QfPullRefreshRecycleView recyclerView;

  public FragmentPaiTagNewBinding(@NonNull RelativeLayout rootView,
      @NonNull QfPullRefreshRecycleView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaiTagNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaiTagNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters, and the false flag means the returned view is
    // the layout's own root. That root is what bind casts.
    View root = inflater.inflate(R.layout.fragment_pai_tag_new, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, which fails if parent is null while attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaiTagNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // The lookup covers only descendants of rootView and relies on the view under
      // R.id.recyclerView being a QfPullRefreshRecycleView.
      QfPullRefreshRecycleView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentPaiTagNewBinding((RelativeLayout) rootView, recyclerView);
    }
    // With a single lookup, any exception thrown here names recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
