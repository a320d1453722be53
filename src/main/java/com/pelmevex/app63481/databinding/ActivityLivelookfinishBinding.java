/*
 * Gives typed access to the views of the viewer's end-of-stream layout: back, follow, user and
 * btnGoReservetlist controls, plus avatar, background, viewer count and name. Inflation always
 * runs through bind. Bind looks up each id in turn, stops at the first one it cannot find, and
 * otherwise hands all eight views to the constructor. Nothing is mutable after construction, and
 * the class does not register listeners or set any content, which is left to its callers.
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
 * Binding for activity_livelookfinish: the screen shown to a viewer when a live stream ends. Every
 * field is required: bind throws unless all ids are found.
 */
public final class ActivityLivelookfinishBinding implements ViewBinding {
  /**
   * This holds the view that bind received, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnBackLivelookfinish;

  @NonNull
  public final TextView btnFollowLivelookfinish;

  /**
   * Unlike its neighbours, this id has no livelookfinish suffix, so its lookup uses
   * R.id.btn_go_reservetlist exactly as written.
   */
  @NonNull
  public final TextView btnGoReservetlist;

  @NonNull
  public final TextView btnUserLivelookfinish;

  @NonNull
  public final ImageView ivAvatarLivelookfinish;

  @NonNull
  public final ImageView ivBackLivelookfinish;

  @NonNull
  public final TextView tvLooknumLivelookfinish;

  @NonNull
  public final TextView tvNameLivelookfinish;

  public ActivityLivelookfinishBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBackLivelookfinish, @NonNull TextView btnFollowLivelookfinish,
      @NonNull TextView btnGoReservetlist, @NonNull TextView btnUserLivelookfinish,
      @NonNull ImageView ivAvatarLivelookfinish, @NonNull ImageView ivBackLivelookfinish,
      @NonNull TextView tvLooknumLivelookfinish, @NonNull TextView tvNameLivelookfinish) {
    // The constructor only assigns. It performs no null or type checks, so direct callers must
    // pass views of the declared types.
    this.rootView = rootView;
    this.btnBackLivelookfinish = btnBackLivelookfinish;
    this.btnFollowLivelookfinish = btnFollowLivelookfinish;
    this.btnGoReservetlist = btnGoReservetlist;
    this.btnUserLivelookfinish = btnUserLivelookfinish;
    this.ivAvatarLivelookfinish = ivAvatarLivelookfinish;
    this.ivBackLivelookfinish = ivBackLivelookfinish;
    this.tvLooknumLivelookfinish = tvLooknumLivelookfinish;
    this.tvNameLivelookfinish = tvNameLivelookfinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, which lets callers skip a cast.
    return rootView;
  }

  @NonNull
  public static ActivityLivelookfinishBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload supplies no parent, so the root's layout_ attributes have nothing to resolve
    // against and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivelookfinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout root as the return value even when a parent is
    // given. The parent then only determines the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_livelookfinish, parent, false);
    // Attaching requires a non-null parent, otherwise addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivelookfinishBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its id.
    int id;
    // The lookups run in field order. If btn_follow_livelookfinish and tv_name_livelookfinish are
    // both missing, the error reports btn_follow_livelookfinish, and no later id is examined.
    missingId: {
      id = R.id.btn_back_livelookfinish;
      // The assignment casts the generic lookup result to TextView. A view found with the wrong
      // type therefore fails with ClassCastException here, not with the missing-view error.
      TextView btnBackLivelookfinish = ViewBindings.findChildViewById(rootView, id);
      if (btnBackLivelookfinish == null) {
        break missingId;
      }

      id = R.id.btn_follow_livelookfinish;
      TextView btnFollowLivelookfinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowLivelookfinish == null) {
        break missingId;
      }

      id = R.id.btn_go_reservetlist;
      TextView btnGoReservetlist = ViewBindings.findChildViewById(rootView, id);
      if (btnGoReservetlist == null) {
        break missingId;
      }

      id = R.id.btn_user_livelookfinish;
      TextView btnUserLivelookfinish = ViewBindings.findChildViewById(rootView, id);
      if (btnUserLivelookfinish == null) {
        break missingId;
      }

      id = R.id.iv_avatar_livelookfinish;
      ImageView ivAvatarLivelookfinish = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarLivelookfinish == null) {
        break missingId;
      }

      id = R.id.iv_back_livelookfinish;
      ImageView ivBackLivelookfinish = ViewBindings.findChildViewById(rootView, id);
      if (ivBackLivelookfinish == null) {
        break missingId;
      }

      id = R.id.tv_looknum_livelookfinish;
      TextView tvLooknumLivelookfinish = ViewBindings.findChildViewById(rootView, id);
      if (tvLooknumLivelookfinish == null) {
        break missingId;
      }

      id = R.id.tv_name_livelookfinish;
      TextView tvNameLivelookfinish = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLivelookfinish == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityLivelookfinishBinding((LinearLayout) rootView, btnBackLivelookfinish,
          btnFollowLivelookfinish, btnGoReservetlist, btnUserLivelookfinish, ivAvatarLivelookfinish,
          ivBackLivelookfinish, tvLooknumLivelookfinish, tvNameLivelookfinish);
    }
    // id was last set to the lookup that returned null. Its resource name has the form
    // com.pelmevex.app63481:id/btn_go_reservetlist.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for a missing view even though the failure is caused by the
    // layout, not by a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
