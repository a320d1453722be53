/*
 * Binds a user entry layout rooted in a RelativeLayout. It exposes an avatar image, avatarDecor
 * (found under the id davatar), the frame layout fl_avatar, a sex icon, a RippleView and a
 * username label. inflate builds the tree from the layout resource and hands it to bind. bind
 * looks up the six children in a fixed order and stops at the first one that is absent. Every
 * reference is final and non-null once construction succeeds.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.wedgit.RadarView.RippleView;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class RadarUserBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RImageView avatar;

  @NonNull
  public final RImageView avatarDecor;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final TextView tvUsername;

  public RadarUserBinding(@NonNull RelativeLayout rootView, @NonNull RImageView avatar,
      @NonNull RImageView avatarDecor, @NonNull FrameLayout flAvatar, @NonNull ImageView ivSex,
      @NonNull RippleView rippleView, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarDecor = avatarDecor;
    this.flAvatar = flAvatar;
    this.ivSex = ivSex;
    this.rippleView = rippleView;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the view. When attachToParent is true, parent must be
    // non-null for the addView call.
    View root = inflater.inflate(R.layout.radar_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to the id just
    // tried. Only the first missing view is reported, even if several are absent.
    missingId: {
      id = R.id.avatar;
      RImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      // The field name and the id differ here, so a missing-view message for this field names
      // davatar, not avatarDecor.
      id = R.id.davatar;
      RImageView avatarDecor = ViewBindings.findChildViewById(rootView, R.id.davatar);
      if (avatarDecor == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, R.id.fl_avatar);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, R.id.iv_sex);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.rippleView;
      RippleView rippleView = ViewBindings.findChildViewById(rootView, R.id.rippleView);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, R.id.tv_username);
      if (tvUsername == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new RadarUserBinding((RelativeLayout) rootView, avatar, avatarDecor, flAvatar, ivSex,
          rippleView, tvUsername);
    }
    // Reached only through a break. The resource name of the recorded id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
