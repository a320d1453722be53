/*
 * Gives typed access to a layout with a back image and a RecyclerView list. Inflation always goes
 * through bind, which requires both ids and casts the root to LinearLayout. Nothing here sets an
 * adapter, a layout manager or a click listener; those are left to the caller.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;

/**
 * Binding for activity_local_musics: the local music list: back button and list. Every field is
 * required: bind throws unless all ids are found.
 */
public final class ActivityLocalMusicsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityLocalMusicsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull RecyclerView recyclerView) {
    // The constructor stores the references unchecked, so direct callers are responsible for
    // passing non-null views.
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalMusicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalMusicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind then casts. A
    // non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_local_musics, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalMusicsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its id.
    int id;
    // back_button is checked first, so if both views are absent the error names back_button.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The found view is cast to RecyclerView on assignment, so a different widget with this id
      // throws ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityLocalMusicsBinding((LinearLayout) rootView, backButton, recyclerView);
    }
    // id holds the failing lookup, rendered in package:type/entry form, for example
    // com.pelmevex.app63481:id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
