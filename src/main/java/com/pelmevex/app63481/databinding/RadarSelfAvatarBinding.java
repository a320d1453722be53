/*
 * Binds a layout whose only view is its RImageView root, so there are no child lookups and the
 * binding holds just that root. The inflate overloads inflate the resource and pass the root to
 * bind, which checks for null and casts.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmevex.app63481.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public final class RadarSelfAvatarBinding implements ViewBinding {
  @NonNull
  public final RImageView rootView;

  public RadarSelfAvatarBinding(@NonNull RImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RadarSelfAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadarSelfAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radar_self_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadarSelfAvatarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an RImageView; any other root type fails here with ClassCastException. A
    // null root was already rejected above with the message "rootView".
    return new RadarSelfAvatarBinding((RImageView) rootView);
  }
}
