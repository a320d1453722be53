/*
 * Binds the item_photos layout, whose root is a FrameLayout. inflate builds the tree from the
 * layout and passes it to bind. bind looks up six child views by id: a play icon, a delete icon, a
 * no-pass icon, a progress bar, a photo image and a text view. The root is kept both as root and
 * as holder. Callers use these final fields to update the item. A missing id stops binding with a
 * NullPointerException carrying that id's resource name, so no binding with null fields is ever
 * created.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;

public final class ItemPhotosBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout holder;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivNoPass;

  @NonNull
  public final ProgressBar pgbHolder;

  @NonNull
  public final ImageView sdvPhoto;

  @NonNull
  public final TextView tvFengmian;

  public ItemPhotosBinding(@NonNull FrameLayout root, @NonNull FrameLayout holder,
      @NonNull ImageView imvPlay, @NonNull ImageView ivDelete, @NonNull ImageView ivNoPass,
      @NonNull ProgressBar pgbHolder, @NonNull ImageView sdvPhoto, @NonNull TextView tvFengmian) {
    this.root = root;
    this.holder = holder;
    this.imvPlay = imvPlay;
    this.ivDelete = ivDelete;
    this.ivNoPass = ivNoPass;
    this.pgbHolder = pgbHolder;
    this.sdvPhoto = sdvPhoto;
    this.tvFengmian = tvFengmian;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the FrameLayout root itself while still taking layout
    // params from parent. attachToParent then adds it explicitly, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotosBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Six lookups run in order: imv_play, iv_delete, iv_no_pass, pgb_holder, sdv_photo,
    // tv_fengmian. Each one sets id first, so leaving the block early keeps the id of the view
    // that was not found.
    missingId: {
      // holder is the root cast to FrameLayout, not a child lookup. The cast happens before any id
      // is checked, so a root of the wrong type throws ClassCastException before any missing-view
      // error can be reported.
      FrameLayout holder = (FrameLayout) rootView;

      id = R.id.imv_play;
      ImageView imvPlay = ViewBindings.findChildViewById(rootView, id);
      if (imvPlay == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_no_pass;
      ImageView ivNoPass = ViewBindings.findChildViewById(rootView, id);
      if (ivNoPass == null) {
        break missingId;
      }

      id = R.id.pgb_holder;
      ProgressBar pgbHolder = ViewBindings.findChildViewById(rootView, id);
      if (pgbHolder == null) {
        break missingId;
      }

      id = R.id.sdv_photo;
      ImageView sdvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (sdvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_fengmian;
      TextView tvFengmian = ViewBindings.findChildViewById(rootView, id);
      if (tvFengmian == null) {
        break missingId;
      }

      // The same FrameLayout object is passed as both root and holder.
      return new ItemPhotosBinding((FrameLayout) rootView, holder, imvPlay, ivDelete, ivNoPass,
          pgbHolder, sdvPhoto, tvFengmian);
    }
    // The resource name of the missing id, for example its package, type and entry, is appended to
    // the message, so the failing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
