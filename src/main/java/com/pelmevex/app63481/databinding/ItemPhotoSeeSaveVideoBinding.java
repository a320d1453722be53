/*
 * Binds the item_photo_see_save_video layout. Four child views are found by id: a circular
 * progress view, a play image, a cover image and a TextureVideoView. The RelativeLayout root is
 * exposed twice, as root and as layout. inflate creates the tree and hands it to bind, which
 * either returns a complete binding or throws a NullPointerException naming the first id it cannot
 * find. All fields are final and set once in the constructor, so a binding always refers to the
 * tree it was built from.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.wedgit.listVideo.widget.CircleProgressView;
import com.pelmevex.app63481.wedgit.listVideo.widget.TextureVideoView;

public final class ItemPhotoSeeSaveVideoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CircleProgressView circleProgressView;

  @NonNull
  public final ImageView imvPlay;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ImageView sdvCover;

  @NonNull
  public final TextureVideoView videoDisplay;

  public ItemPhotoSeeSaveVideoBinding(@NonNull RelativeLayout root,
      @NonNull CircleProgressView circleProgressView, @NonNull ImageView imvPlay,
      @NonNull RelativeLayout layout, @NonNull ImageView sdvCover,
      @NonNull TextureVideoView videoDisplay) {
    this.root = root;
    this.circleProgressView = circleProgressView;
    this.imvPlay = imvPlay;
    this.layout = layout;
    this.sdvCover = sdvCover;
    this.videoDisplay = videoDisplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPhotoSeeSaveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoSeeSaveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this item's root and not the parent. parent is
    // still used for layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_photo_see_save_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoSeeSaveVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run in the order circleProgressView, imv_play, sdv_cover, videoview_display. The
    // first null ends the block with id still set to that view's id.
    missingId: {
      id = R.id.circleProgressView;
      CircleProgressView circleProgressView = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressView == null) {
        break missingId;
      }

      id = R.id.imv_play;
      ImageView imvPlay = ViewBindings.findChildViewById(rootView, id);
      if (imvPlay == null) {
        break missingId;
      }

      // layout is not looked up by id. It is the root cast to RelativeLayout, so layout and root
      // are the same object. The cast throws ClassCastException if the root is another view type.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.sdv_cover;
      ImageView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.videoview_display;
      TextureVideoView videoDisplay = ViewBindings.findChildViewById(rootView, id);
      if (videoDisplay == null) {
        break missingId;
      }

      return new ItemPhotoSeeSaveVideoBinding((RelativeLayout) rootView, circleProgressView, imvPlay,
          layout, sdvCover, videoDisplay);
    }
    // getResourceName turns the numeric id into its full name (package, type and entry), so the
    // message points at the view in the layout. It throws Resources.NotFoundException instead if
    // the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
