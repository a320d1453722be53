/*
 * Maps the popup_text_liebiao layout's LinearLayout root and three ImageViews to final fields.
 * bind looks up iv_common_liebiao, iv_number_liebiao and iv_right_align in that order under the
 * given root and throws on the first one absent. Both inflate overloads end in bind.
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

public final class PopupTextLiebiaoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommonLiebiao;

  @NonNull
  public final ImageView ivNumberLiebiao;

  /**
   * Resolved from R.id.iv_right_align, the same ID name PopupTextAlignBinding uses for its
   * right-align view. Each binding searches only under its own root.
   */
  @NonNull
  public final ImageView ivRightAlign;

  public PopupTextLiebiaoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommonLiebiao, @NonNull ImageView ivNumberLiebiao,
      @NonNull ImageView ivRightAlign) {
    this.rootView = rootView;
    this.ivCommonLiebiao = ivCommonLiebiao;
    this.ivNumberLiebiao = ivNumberLiebiao;
    this.ivRightAlign = ivRightAlign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextLiebiaoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextLiebiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the returned view this layout's root
    // instead of parent.
    View root = inflater.inflate(R.layout.popup_text_liebiao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextLiebiaoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_common_liebiao;
      ImageView ivCommonLiebiao = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonLiebiao == null) {
        break missingId;
      }

      id = R.id.iv_number_liebiao;
      ImageView ivNumberLiebiao = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberLiebiao == null) {
        break missingId;
      }

      id = R.id.iv_right_align;
      ImageView ivRightAlign = ViewBindings.findChildViewById(rootView, id);
      if (ivRightAlign == null) {
        break missingId;
      }

      return new PopupTextLiebiaoBinding((LinearLayout) rootView, ivCommonLiebiao, ivNumberLiebiao,
          ivRightAlign);
    }
    // id holds whichever lookup broke out, for example R.id.iv_number_liebiao if the second search
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
