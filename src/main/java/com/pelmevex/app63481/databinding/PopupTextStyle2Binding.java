/*
 * Holds typed references to the popup_text_style2 layout's LinearLayout root and its eight
 * ImageViews. Both inflate overloads create the view tree and hand it to bind. bind fetches each
 * child by ID in field order and returns a binding when all are found. Otherwise it throws with
 * the resource name of the first missing ID. The root is kept in both rootView and root, which
 * point at one object.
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

public final class PopupTextStyle2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBold;

  @NonNull
  public final ImageView ivH1;

  @NonNull
  public final ImageView ivH2;

  @NonNull
  public final ImageView ivH3;

  @NonNull
  public final ImageView ivItalic;

  @NonNull
  public final ImageView ivOrderList;

  @NonNull
  public final ImageView ivUnorderList;

  @NonNull
  public final ImageView ivYinghao;

  /**
   * Same instance as rootView; no separate lookup is done for it.
   */
  @NonNull
  public final LinearLayout root;

  public PopupTextStyle2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivBold,
      @NonNull ImageView ivH1, @NonNull ImageView ivH2, @NonNull ImageView ivH3,
      @NonNull ImageView ivItalic, @NonNull ImageView ivOrderList,
      @NonNull ImageView ivUnorderList, @NonNull ImageView ivYinghao, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.ivBold = ivBold;
    this.ivH1 = ivH1;
    this.ivH2 = ivH2;
    this.ivH3 = ivH3;
    this.ivItalic = ivItalic;
    this.ivOrderList = ivOrderList;
    this.ivUnorderList = ivUnorderList;
    this.ivYinghao = ivYinghao;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTextStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTextStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so inflate returns this layout's root, while a non-null parent
    // still provides LayoutParams. Attaching, when asked for, happens next.
    View root = inflater.inflate(R.layout.popup_text_style2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTextStyle2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The eight lookups run from ivBold through ivYinghao. If, say, iv_h2 is missing, ivBold and
    // ivH1 have already succeeded, id is R.id.iv_h2 at the break, and the later lookups never run.
    missingId: {
      id = R.id.iv_bold;
      ImageView ivBold = ViewBindings.findChildViewById(rootView, id);
      if (ivBold == null) {
        break missingId;
      }

      id = R.id.iv_h1;
      ImageView ivH1 = ViewBindings.findChildViewById(rootView, id);
      if (ivH1 == null) {
        break missingId;
      }

      id = R.id.iv_h2;
      ImageView ivH2 = ViewBindings.findChildViewById(rootView, id);
      if (ivH2 == null) {
        break missingId;
      }

      id = R.id.iv_h3;
      ImageView ivH3 = ViewBindings.findChildViewById(rootView, id);
      if (ivH3 == null) {
        break missingId;
      }

      id = R.id.iv_italic;
      ImageView ivItalic = ViewBindings.findChildViewById(rootView, id);
      if (ivItalic == null) {
        break missingId;
      }

      id = R.id.iv_order_list;
      ImageView ivOrderList = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderList == null) {
        break missingId;
      }

      id = R.id.iv_unorder_list;
      ImageView ivUnorderList = ViewBindings.findChildViewById(rootView, id);
      if (ivUnorderList == null) {
        break missingId;
      }

      id = R.id.iv_yinghao;
      ImageView ivYinghao = ViewBindings.findChildViewById(rootView, id);
      if (ivYinghao == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout; the value is then passed
      // as both rootView and root.
      LinearLayout root = (LinearLayout) rootView;

      return new PopupTextStyle2Binding((LinearLayout) rootView, ivBold, ivH1, ivH2, ivH3, ivItalic,
          ivOrderList, ivUnorderList, ivYinghao, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
