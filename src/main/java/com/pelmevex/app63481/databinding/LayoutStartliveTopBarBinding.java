/*
 * Holds typed references to the top bar layout's views, so callers skip repeated lookups. Both
 * inflate overloads inflate the layout and pass its root to bind. bind finds the nested heat
 * layout and binds it through LayoutStartliveHotBinding, then finds the duration and viewer texts.
 * It stops at the first id it cannot find.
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

/**
 * Binding for layout_startlive_top_bar: the live room's top bar: heat, viewers and duration. Every
 * field is required: bind throws unless all ids are found.
 */
public final class LayoutStartliveTopBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Wraps the included heat layout; its tvHot is reached through this binding rather than held
   * directly.
   */
  @NonNull
  public final LayoutStartliveHotBinding hotLayout;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvViewers;

  public LayoutStartliveTopBarBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutStartliveHotBinding hotLayout, @NonNull TextView tvDuration,
      @NonNull TextView tvViewers) {
    this.rootView = rootView;
    this.hotLayout = hotLayout;
    this.tvDuration = tvDuration;
    this.tvViewers = tvViewers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartliveTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartliveTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand, so bind gets the layout's own root and
    // not the parent that an attached inflate returns; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_startlive_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartliveTopBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its id.
    int id;
    // Ids are checked in the order hot_layout, tv_duration, tv_viewers, and only the first missing
    // one is reported.
    missingId: {
      id = R.id.hot_layout;
      View hotLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotLayout == null) {
        break missingId;
      }
      // Binding the include here means a heat layout without tv_hot fails inside that bind,
      // reporting tv_hot, before tv_duration and tv_viewers are checked.
      LayoutStartliveHotBinding binding_hotLayout = LayoutStartliveHotBinding.bind(hotLayout);

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_viewers;
      TextView tvViewers = ViewBindings.findChildViewById(rootView, id);
      if (tvViewers == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LayoutStartliveTopBarBinding((LinearLayout) rootView, binding_hotLayout,
          tvDuration, tvViewers);
    }
    // For example, with tv_duration absent, id still holds R.id.tv_duration, so the message ends
    // in a resource name of the form <package>:id/tv_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
