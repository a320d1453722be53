/*
 * Exposes the popup_text_size layout's LinearLayout root and its big, middle and small ImageViews
 * as typed fields. inflate inflates the layout and calls bind, which finds the three children by
 * ID and either builds the binding or throws naming the first missing ID.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;

public final class PopupTextSizeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBig;

  @NonNull
  public final ImageView ivMiddle;

  @NonNull
  public final ImageView ivSmall;

  public PopupTextSizeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBig,
      @NonNull ImageView ivMiddle, @NonNull ImageView ivSmall) {
    this.rootView = rootView;
    this.ivBig = ivBig;
    this.ivMiddle = ivMiddle;
    this.ivSmall = ivSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to the constructor, narrowing ViewBinding's View return
    // type.
    return rootView;
  }

  @NonNull
  public static PopupTextSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_text_size, parent, false);
    // A true attachToParent requires a non-null parent; the view is added only after being
    // inflated detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextSizeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookup order is big, middle, small, so if iv_big is missing the message names iv_big even
    // when the others are absent too.
    missingId: {
      id = R.id.iv_big;
      ImageView ivBig = ViewBindings.findChildViewById(rootView, id);
      if (ivBig == null) {
        break missingId;
      }

      id = R.id.iv_middle;
      ImageView ivMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivMiddle == null) {
        break missingId;
      }

      id = R.id.iv_small;
      ImageView ivSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivSmall == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PopupTextSizeBinding((LinearLayout) rootView, ivBig, ivMiddle, ivSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
