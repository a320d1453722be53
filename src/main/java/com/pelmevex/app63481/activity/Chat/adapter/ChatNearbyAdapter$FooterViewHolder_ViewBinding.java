/*
 * Fills ChatNearbyAdapter.FooterViewHolder's five footer fields from the inflated footer view, and
 * clears them again in unbind.
 */
package com.pelmevex.app63481.activity.Chat.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;

public class ChatNearbyAdapter$FooterViewHolder_ViewBinding<T extends ChatNearbyAdapter.FooterViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is missing from the footer layout, so a layout without one of
   * these views fails when the holder is created.
   */
  public ChatNearbyAdapter$FooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.proFooter = Utils.findRequiredViewAsType(source, R.id.pro_footer, "field 'proFooter'", ProgressBar.class);
    target.tvFooterNomore = Utils.findRequiredViewAsType(source, R.id.tv_footer_nomore, "field 'tvFooterNomore'", TextView.class);
    target.tvFooterAgain = Utils.findRequiredViewAsType(source, R.id.tv_footer_again, "field 'tvFooterAgain'", TextView.class);
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
    target.tvFooterLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_footer_loadmore, "field 'tvFooterLoadmore'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Fails on a second unbind, because the target reference is set to null at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.proFooter = null;
    target.tvFooterNomore = null;
    target.tvFooterAgain = null;
    target.llFooter = null;
    target.tvFooterLoadmore = null;

    this.target = null;
  }
}
