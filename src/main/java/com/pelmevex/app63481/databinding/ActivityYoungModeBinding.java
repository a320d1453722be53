/*
 * Wraps the activity_young_mode layout in a typed holder for its LinearLayout root and five more
 * view fields. Of those, four are children that bind finds by id. The allLayout field is the root
 * itself, so it and rootView always point to the same object. Both inflate overloads go through
 * bind, which throws, naming the first missing id, if any lookup fails.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;
import com.qianfanyun.base.wedgit.shadow.ShadowLayout;

public final class ActivityYoungModeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFinish;

  /**
   * Same object as rootView; bind fills it by casting, not by searching.
   */
  @NonNull
  public final LinearLayout allLayout;

  @NonNull
  public final ShadowLayout slYoung;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvOpenState;

  @NonNull
  public final TextView tvSetting;

  /**
   * Checks nothing; a caller who builds this directly must supply non-null views itself.
   */
  public ActivityYoungModeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlFinish, @NonNull LinearLayout allLayout,
      @NonNull ShadowLayout slYoung, @NonNull Toolbar toolBar, @NonNull TextView tvOpenState,
      @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.rlFinish = rlFinish;
    this.allLayout = allLayout;
    this.slYoung = slYoung;
    this.toolBar = toolBar;
    this.tvOpenState = tvOpenState;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoungModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoungModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached still applies the parent's layout params; addView below attaches the
    // view, and a null parent makes that call throw.
    View root = inflater.inflate(R.layout.activity_young_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoungModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run rl_finish, sl_young, tool_bar, tv_open_state, tv_setting; if, say, tool_bar
      // and tv_setting are both missing, only tool_bar is named.
      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      // Placed between lookups, this cast cannot cause a missing-id error, but a root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout allLayout = (LinearLayout) rootView;

      id = R.id.sl_young;
      ShadowLayout slYoung = ViewBindings.findChildViewById(rootView, id);
      if (slYoung == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_open_state;
      TextView tvOpenState = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenState == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      return new ActivityYoungModeBinding((LinearLayout) rootView, rlFinish, allLayout, slYoung,
          toolBar, tvOpenState, tvSetting);
    }
    // Reached only by a break; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
