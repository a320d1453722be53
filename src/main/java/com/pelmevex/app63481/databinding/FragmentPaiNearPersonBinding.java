/*
 * Binds the fragment_pai_near_person layout, a LinearLayout root with one QfPullRefreshRecycleView
 * registered under nearby_recyclerView, to typed fields. inflate creates the tree and passes its
 * root to bind. bind resolves the single child and either constructs the binding or throws with
 * that id's resource name.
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

public final class FragmentPaiNearPersonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QfPullRefreshRecycleView nearbyRecyclerView;

  public FragmentPaiNearPersonBinding(@NonNull LinearLayout rootView,
      @NonNull QfPullRefreshRecycleView nearbyRecyclerView) {
    this.rootView = rootView;
    this.nearbyRecyclerView = nearbyRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaiNearPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaiNearPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching means the returned view is always this layout's root. That root
    // is what bind expects, even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_pai_near_person, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaiNearPersonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.nearby_recyclerView;
      // The lookup only covers views below rootView. The result is returned as a
      // QfPullRefreshRecycleView by the declared type, so the view with this id must be of that
      // class.
      QfPullRefreshRecycleView nearbyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (nearbyRecyclerView == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout.
      return new FragmentPaiNearPersonBinding((LinearLayout) rootView, nearbyRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
