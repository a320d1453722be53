/*
 * Holds the typed views of the goods-picker layout. inflate creates the layout and passes its root
 * to bind. bind looks up each child by id and either builds the binding or throws, naming the id
 * it failed to find.
 */
package com.pelmevex.app63481.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.wedgit.QfPullRefreshRecycleView;

/**
 * Binding for activity_add_goods: the goods picker: search box, goods list and the finish/confirm
 * buttons. Every field is required: bind throws unless all ids are found.
 */
public final class ActivityAddGoodsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final QfPullRefreshRecycleView pullRefreshRecycleView;

  @NonNull
  public final TextView tvChooseGoodsNum;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFinish;

  public ActivityAddGoodsBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull QfPullRefreshRecycleView pullRefreshRecycleView, @NonNull TextView tvChooseGoodsNum,
      @NonNull TextView tvConfirm, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.pullRefreshRecycleView = pullRefreshRecycleView;
    this.tvChooseGoodsNum = tvChooseGoodsNum;
    this.tvConfirm = tvConfirm;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the parent only supplies layout params; attaching
    // happens below when requested.
    View root = inflater.inflate(R.layout.activity_add_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGoodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its id.
    int id;
    // Lookups run in field order, so only the first missing id is reported. For example, if both
    // et_search and tv_confirm are gone, the error names et_search.
    missingId: {
      id = R.id.et_search;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.pull_refresh_recycle_view;
      QfPullRefreshRecycleView pullRefreshRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshRecycleView == null) {
        break missingId;
      }

      id = R.id.tv_choose_goods_num;
      TextView tvChooseGoodsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseGoodsNum == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAddGoodsBinding((LinearLayout) rootView, etSearch, pullRefreshRecycleView,
          tvChooseGoodsNum, tvConfirm, tvFinish);
    }
    // getResourceName gives the full package:id/entry name, so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
