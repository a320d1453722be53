/*
 * Binds the title_onclicklogin layout: a LinearLayout root whose four children (two ImageViews, a
 * RelativeLayout and a plain View) are found by their *_title_oneclick ids and stored under
 * shorter field names. bind checks them in the fixed order back, backIcon, finishTitle, titleView
 * and stops at the first one missing. inflate creates the tree without attaching it, optionally
 * adds it to parent, then delegates to bind.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;

public final class TitleOnclickloginBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final RelativeLayout finishTitle;

  /**
   * Declared as plain View, so the layout element under view_title_oneclick may be of any view
   * class.
   */
  @NonNull
  public final View titleView;

  public TitleOnclickloginBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView backIcon, @NonNull RelativeLayout finishTitle, @NonNull View titleView) {
    this.rootView = rootView;
    this.back = back;
    this.backIcon = backIcon;
    this.finishTitle = finishTitle;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleOnclickloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleOnclickloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_onclicklogin, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleOnclickloginBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      // Each field name differs from its id: back comes from back_title_oneclick, backIcon from
      // backiv_title_oneclick, finishTitle from rl_finish_title_oneclick and titleView from
      // view_title_oneclick.
      id = R.id.back_title_oneclick;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backiv_title_oneclick;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.rl_finish_title_oneclick;
      RelativeLayout finishTitle = ViewBindings.findChildViewById(rootView, id);
      if (finishTitle == null) {
        break missingId;
      }

      id = R.id.view_title_oneclick;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new TitleOnclickloginBinding((LinearLayout) rootView, back, backIcon, finishTitle,
          titleView);
    }
    // Only the first missing view in check order is reported; for example, if both finishTitle and
    // titleView are absent, the message names rl_finish_title_oneclick.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
