/*
 * Wraps the inflated activity_person_info_guide layout, holding its LinearLayout root, the back
 * button and the guide text found by id. Both inflate overloads inflate the layout unattached, add
 * it to the parent on request, then pass the root to bind, so each instance comes through bind's
 * lookups.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;

/**
 * Binding for activity_person_info_guide: the profile guide screen: back button and guide text.
 * Every field is required: bind throws unless all ids are found.
 */
public final class ActivityPersonInfoGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView guideText;

  public ActivityPersonInfoGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView guideText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.guideText = guideText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps root as the inflated layout itself, which
    // is what bind casts and returns.
    View root = inflater.inflate(R.layout.activity_person_info_guide, parent, false);
    // parent must not be null when attachToParent is true, or addView throws; the one-argument
    // overload passes null with false, so it skips this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoGuideBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.guide_text;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityPersonInfoGuideBinding((LinearLayout) rootView, backButton, guideText);
    }
    // Lookups run in order, so if both views are missing the message names back_button, the first
    // to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
