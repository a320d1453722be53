/*
 * Gives typed access to the debug detail layout: a RecyclerView c, a Toolbar d, a TextView e and a
 * RelativeLayout, all under a LinearLayout root. The inflate overloads inflate
 * R.layout.activity_debuginfo_detail and pass the root to bind. bind checks the four ids in the
 * order c, d, e, rl_finish_debuginfo_detail and throws on the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;

/**
 * Binding for activity_debuginfo_detail: the debug detail page: toolbar, title and the info list.
 * Every field is required: bind throws unless all ids are found.
 */
public final class ActivityDebuginfoDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView c;

  @NonNull
  public final Toolbar d;

  @NonNull
  public final TextView e;

  @NonNull
  public final RelativeLayout rlFinishDebuginfoDetail;

  /**
   * Stores the four views as given; each has a distinct type, so arguments in the wrong order fail
   * to compile.
   */
  public ActivityDebuginfoDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView c,
      @NonNull Toolbar d, @NonNull TextView e, @NonNull RelativeLayout rlFinishDebuginfoDetail) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.e = e;
    this.rlFinishDebuginfoDetail = rlFinishDebuginfoDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebuginfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: no parent supplies layout params and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebuginfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_debuginfo_detail, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebuginfoDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      id = R.id.c;
      // Only descendants of rootView are searched; the root's own id is not matched.
      RecyclerView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      Toolbar d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.rl_finish_debuginfo_detail;
      RelativeLayout rlFinishDebuginfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlFinishDebuginfoDetail == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityDebuginfoDetailBinding((LinearLayout) rootView, c, d, e,
          rlFinishDebuginfoDetail);
    }
    // If d and e are both missing, id is left at R.id.d, the first failure, and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
