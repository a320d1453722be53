/*
 * Wires the footer row's views into a footer holder and later clears them. The constructor looks
 * up a progress bar, four text views and a container by id in the inflated row and stores each one
 * in the matching holder field. ButterKnife's required lookup throws if an id is missing or the
 * view has the wrong type. unbind nulls every field and the stored target, so only the first call
 * succeeds.
 */
package com.pelmevex.app63481.activity.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;

public class CollectionListAdapter$FooterViewHolder_ViewBinding<T extends CollectionListAdapter.FooterViewHolder> implements Unbinder {
  protected T target;

  public CollectionListAdapter$FooterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.proFooter = Utils.findRequiredViewAsType(source, R.id.pro_footer, "field 'proFooter'", ProgressBar.class);
    target.tvFooterNomore = Utils.findRequiredViewAsType(source, R.id.tv_footer_nomore, "field 'tvFooterNomore'", TextView.class);
    target.tvFooterAgain = Utils.findRequiredViewAsType(source, R.id.tv_footer_again, "field 'tvFooterAgain'", TextView.class);
    target.tvFooterLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_footer_loadmore, "field 'tvFooterLoadmore'", TextView.class);
    target.tvFooterLoadAll = Utils.findRequiredViewAsType(source, R.id.tv_footer_load_all, "field 'tvFooterLoadAll'", TextView.class);
    target.llFooter = Utils.findRequiredViewAsType(source, R.id.ll_footer, "field 'llFooter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null only after an earlier unbind, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.proFooter = null;
    target.tvFooterNomore = null;
    target.tvFooterAgain = null;
    target.tvFooterLoadmore = null;
    target.tvFooterLoadAll = null;
    target.llFooter = null;

    // Clearing the stored target is what makes the check above fail on any later call.
    this.target = null;
  }
}
