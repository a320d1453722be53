/*
 * Wraps an inflated start-live buttons layout, giving typed access to its root LinearLayout and
 * its two TextViews. Both inflate methods end in bind, which can also be called on a view already
 * in a hierarchy. bind looks each child up by id under the given root and hands the found views to
 * the constructor, which only stores them.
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
 * Binding for layout_startlive_buttons: a start button and an option button (the start-live
 * screen includes it twice). Every field is required: bind throws unless all ids are found.
 */
public final class LayoutStartliveButtonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView optionButton;

  @NonNull
  public final TextView startButton;

  public LayoutStartliveButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView optionButton, @NonNull TextView startButton) {
    this.rootView = rootView;
    this.optionButton = optionButton;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartliveButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartliveButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own view; with attach true the
    // inflater would return parent instead. parent still supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.layout_startlive_buttons, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartliveButtonsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      id = R.id.option_button;
      TextView optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      // Checked only after option_button was found, so when both are missing the message names
      // option_button.
      id = R.id.start_button;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      return new LayoutStartliveButtonsBinding((LinearLayout) rootView, optionButton, startButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
