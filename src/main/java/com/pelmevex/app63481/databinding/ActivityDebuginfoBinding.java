/*
 * Binds the debug menu layout: a Toolbar field h and six RelativeLayout rows, all under a
 * LinearLayout root. Both inflate overloads inflate R.layout.activity_debuginfo and send the tree
 * to bind. bind resolves the seven ids in alphabetical order and builds the binding only if all of
 * them exist. The class holds references only; no listeners are set here.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;

/**
 * Binding for activity_debuginfo: the debug menu: toolbar and one row per debug page. Every field
 * is required: bind throws unless all ids are found.
 */
public final class ActivityDebuginfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar h;

  @NonNull
  public final RelativeLayout rlBaiduLbsDebuginfo;

  @NonNull
  public final RelativeLayout rlBaseDebuginfo;

  @NonNull
  public final RelativeLayout rlDeviceDebuginfo;

  @NonNull
  public final RelativeLayout rlFinishDebuginfo;

  @NonNull
  public final RelativeLayout rlPushDebuginfo;

  @NonNull
  public final RelativeLayout rlX5Setting;

  /**
   * Six parameters share the RelativeLayout type, so a wrong order still compiles and swaps rows;
   * keep the order of the field names, as bind does.
   */
  public ActivityDebuginfoBinding(@NonNull LinearLayout rootView, @NonNull Toolbar h,
      @NonNull RelativeLayout rlBaiduLbsDebuginfo, @NonNull RelativeLayout rlBaseDebuginfo,
      @NonNull RelativeLayout rlDeviceDebuginfo, @NonNull RelativeLayout rlFinishDebuginfo,
      @NonNull RelativeLayout rlPushDebuginfo, @NonNull RelativeLayout rlX5Setting) {
    this.rootView = rootView;
    this.h = h;
    this.rlBaiduLbsDebuginfo = rlBaiduLbsDebuginfo;
    this.rlBaseDebuginfo = rlBaseDebuginfo;
    this.rlDeviceDebuginfo = rlDeviceDebuginfo;
    this.rlFinishDebuginfo = rlFinishDebuginfo;
    this.rlPushDebuginfo = rlPushDebuginfo;
    this.rlX5Setting = rlX5Setting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebuginfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so there are no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebuginfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root rather than the parent depends on attachToRoot being false here.
    View root = inflater.inflate(R.layout.activity_debuginfo, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebuginfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      // The Toolbar is looked up first and rl_x5_setting last, so when several ids are missing the
      // error names the earliest in this order.
      id = R.id.h;
      Toolbar h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.rl_baidu_lbs_debuginfo;
      // findChildViewById casts its result to the declared RelativeLayout on assignment, so a
      // different class under this id throws ClassCastException instead of breaking out.
      RelativeLayout rlBaiduLbsDebuginfo = ViewBindings.findChildViewById(rootView, id);
      if (rlBaiduLbsDebuginfo == null) {
        break missingId;
      }

      id = R.id.rl_base_debuginfo;
      RelativeLayout rlBaseDebuginfo = ViewBindings.findChildViewById(rootView, id);
      if (rlBaseDebuginfo == null) {
        break missingId;
      }

      id = R.id.rl_device_debuginfo;
      RelativeLayout rlDeviceDebuginfo = ViewBindings.findChildViewById(rootView, id);
      if (rlDeviceDebuginfo == null) {
        break missingId;
      }

      id = R.id.rl_finish_debuginfo;
      RelativeLayout rlFinishDebuginfo = ViewBindings.findChildViewById(rootView, id);
      if (rlFinishDebuginfo == null) {
        break missingId;
      }

      id = R.id.rl_push_debuginfo;
      RelativeLayout rlPushDebuginfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPushDebuginfo == null) {
        break missingId;
      }

      id = R.id.rl_x5_setting;
      RelativeLayout rlX5Setting = ViewBindings.findChildViewById(rootView, id);
      if (rlX5Setting == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityDebuginfoBinding((LinearLayout) rootView, h, rlBaiduLbsDebuginfo,
          rlBaseDebuginfo, rlDeviceDebuginfo, rlFinishDebuginfo, rlPushDebuginfo, rlX5Setting);
    }
    // getResourceName expands the failing int id to package:id/name, for instance the
    // rl_push_debuginfo entry when only that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
