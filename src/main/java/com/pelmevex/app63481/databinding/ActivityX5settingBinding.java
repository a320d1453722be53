/*
 * Wraps the activity_x5setting layout in a holder with typed fields for its LinearLayout root and
 * seven child views. The views include a ToggleButton from the app's wedgit package and an
 * androidx Toolbar. Both inflate overloads pass the inflated view to bind. bind finds each child
 * by id in the order the fields are declared and returns an instance only if all seven are
 * present; otherwise it throws, naming the first id it could not find.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.wedgit.ToggleButton;

public final class ActivityX5settingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imvJiantou;

  @NonNull
  public final RelativeLayout rlCheckX5;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final ToggleButton tbUsex5;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSetting;

  /**
   * Assigns the arguments without checking them; only instances built by bind are sure to have
   * every field found.
   */
  public ActivityX5settingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvJiantou, @NonNull RelativeLayout rlCheckX5,
      @NonNull RelativeLayout rlFinish, @NonNull ToggleButton tbUsex5, @NonNull Toolbar toolBar,
      @NonNull TextView tvContent, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.imvJiantou = imvJiantou;
    this.rlCheckX5 = rlCheckX5;
    this.rlFinish = rlFinish;
    this.tbUsex5 = tbUsex5;
    this.toolBar = toolBar;
    this.tvContent = tvContent;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityX5settingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityX5settingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_x5setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityX5settingBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, which is what lets the shared failure path
    // name the missing view.
    int id;
    missingId: {
      // The order runs imv_jiantou, rl_check_x5, rl_finish, tb_usex5, tool_bar, tv_content,
      // tv_setting; with several views missing, only the earliest in this order is reported.
      id = R.id.imv_jiantou;
      ImageView imvJiantou = ViewBindings.findChildViewById(rootView, id);
      if (imvJiantou == null) {
        break missingId;
      }

      id = R.id.rl_check_x5;
      RelativeLayout rlCheckX5 = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckX5 == null) {
        break missingId;
      }

      id = R.id.rl_finish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tb_usex5;
      // The generic lookup returns whatever view has this id; a view of another class would fail
      // with ClassCastException here, not with the missing-view message.
      ToggleButton tbUsex5 = ViewBindings.findChildViewById(rootView, id);
      if (tbUsex5 == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all seven lookups
      // have succeeded.
      return new ActivityX5settingBinding((LinearLayout) rootView, imvJiantou, rlCheckX5, rlFinish,
          tbUsex5, toolBar, tvContent, tvSetting);
    }
    // Only a break from the block reaches this line; the numeric id is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
