/*
 * Fills each view field of a ChatNearbyAdapter.ItemViewHolder from one inflated nearby-list row,
 * checking the expected type of every view, and sets all of them back to null in unbind.
 */
package com.pelmevex.app63481.activity.Chat.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.wedgit.UserLevelLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class ChatNearbyAdapter$ItemViewHolder_ViewBinding<T extends ChatNearbyAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * Every view is required and cast to its declared type. A missing id or a view of the wrong type
   * makes the lookup throw when the holder is created.
   */
  public ChatNearbyAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.simpleDraweeViewHead = Utils.findRequiredViewAsType(source, R.id.simpleDraweeView_head_nearby, "field 'simpleDraweeViewHead'", SimpleDraweeView.class);
    target.iconVip = Utils.findRequiredViewAsType(source, R.id.icon_vip_nearby, "field 'iconVip'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name_nearby, "field 'name'", TextView.class);
    // The sex field is bound to the custom UserLevelLayout, which the adapter uses to show level,
    // gender and the meet flag.
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex_nearby, "field 'sex'", UserLevelLayout.class);
    target.signMessage = Utils.findRequiredViewAsType(source, R.id.sign_message, "field 'signMessage'", TextView.class);
    target.nearbyTime = Utils.findRequiredViewAsType(source, R.id.nearby_time, "field 'nearbyTime'", TextView.class);
    target.nearbyDistance = Utils.findRequiredViewAsType(source, R.id.nearby_distance, "field 'nearbyDistance'", TextView.class);
    target.listItemContainer = Utils.findRequiredViewAsType(source, R.id.nearby_List_item_container, "field 'listItemContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Only the first unbind succeeds; afterwards target is null and a further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleDraweeViewHead = null;
    target.iconVip = null;
    target.name = null;
    target.sex = null;
    target.signMessage = null;
    target.nearbyTime = null;
    target.nearbyDistance = null;
    target.listItemContainer = null;

    this.target = null;
  }
}
