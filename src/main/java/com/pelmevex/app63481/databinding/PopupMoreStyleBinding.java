/*
 * Holds typed references to the popup_more_style layout's LinearLayout root and its nine
 * ImageViews, so callers do not need their own findViewById calls. Both inflate overloads build
 * the view tree and hand it to bind. bind looks up each child by ID and returns a filled instance,
 * or throws an exception naming the first ID it cannot find. The root LinearLayout is stored
 * twice, as rootView and as root, because bind passes the same cast object for both.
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

public final class PopupMoreStyleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivFujian;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final ImageView ivSumary;

  @NonNull
  public final ImageView ivToupiao;

  /**
   * Same object as rootView, because bind passes the one cast root view for both parameters.
   */
  @NonNull
  public final LinearLayout root;

  public PopupMoreStyleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAi,
      @NonNull ImageView ivAt, @NonNull ImageView ivCover, @NonNull ImageView ivFujian,
      @NonNull ImageView ivLink, @NonNull ImageView ivMusic, @NonNull ImageView ivNote,
      @NonNull ImageView ivSumary, @NonNull ImageView ivToupiao, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.ivAi = ivAi;
    this.ivAt = ivAt;
    this.ivCover = ivCover;
    this.ivFujian = ivFujian;
    this.ivLink = ivLink;
    this.ivMusic = ivMusic;
    this.ivNote = ivNote;
    this.ivSumary = ivSumary;
    this.ivToupiao = ivToupiao;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMoreStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMoreStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent false makes inflate return this layout's root rather than parent,
    // while a given parent still supplies LayoutParams. Attaching happens just below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_more_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMoreStyleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that ID. For
    // example, if iv_ai and iv_at are found but iv_cover is absent, the later lookups are skipped
    // and the message names iv_cover.
    missingId: {
      id = R.id.iv_ai;
      ImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      id = R.id.iv_at;
      ImageView ivAt = ViewBindings.findChildViewById(rootView, id);
      if (ivAt == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_fujian;
      ImageView ivFujian = ViewBindings.findChildViewById(rootView, id);
      if (ivFujian == null) {
        break missingId;
      }

      id = R.id.iv_link;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.iv_music;
      ImageView ivMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_note;
      ImageView ivNote = ViewBindings.findChildViewById(rootView, id);
      if (ivNote == null) {
        break missingId;
      }

      id = R.id.iv_sumary;
      ImageView ivSumary = ViewBindings.findChildViewById(rootView, id);
      if (ivSumary == null) {
        break missingId;
      }

      id = R.id.iv_toupiao;
      ImageView ivToupiao = ViewBindings.findChildViewById(rootView, id);
      if (ivToupiao == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      return new PopupMoreStyleBinding((LinearLayout) rootView, ivAi, ivAt, ivCover, ivFujian,
          ivLink, ivMusic, ivNote, ivSumary, ivToupiao, root);
    }
    // getResourceName returns the package:type/entry form, so in the iv_cover case the message
    // ends with the package name followed by :id/iv_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
