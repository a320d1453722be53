/*
 * Binds a row layout rooted in a LinearLayout with one required label, exposed as tvTips. The
 * inflate overloads create the tree and call bind. bind finds the label under the id tv_tips1 and
 * throws with that id's resource name if it is missing.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;

public final class RowMeetTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTips;

  public RowMeetTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMeetTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMeetTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.row_meet_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMeetTipsBinding bind(@NonNull View rootView) {
    int id;
    // The field name tvTips and the id tv_tips1 differ, so a missing-view message names tv_tips1.
    missingId: {
      id = R.id.tv_tips1;
      TextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tv_tips1);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only once the label is found; the cast requires the root to be a LinearLayout.
      return new RowMeetTipsBinding((LinearLayout) rootView, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
