/*
 * Connects an AddImageAdapter.ViewHolder to the views inside its item layout. The constructor
 * looks up four child views by id and stores them in the holder's fields. unbind clears those
 * fields and drops its own reference to the holder. Binding happens once per holder, and unbind
 * may be called only once, after which the holder's view fields are null.
 */
package com.pelmevex.app63481.newforum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;
import com.qianfanyun.qfui.rlayout.RImageView;

public class AddImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddImageAdapter.ViewHolder target;

  @UiThread
  public AddImageAdapter$ViewHolder_ViewBinding(AddImageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", ImageView.class);
    target.add_image = Utils.findRequiredViewAsType(source, R.id.add_image, "field 'add_image'", RImageView.class);
    target.imv_play = Utils.findRequiredViewAsType(source, R.id.imv_play, "field 'imv_play'", ImageView.class);
    target.pgb_holder = Utils.findRequiredViewAsType(source, R.id.pgb_holder, "field 'pgb_holder'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddImageAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
    target.add_image = null;
    target.imv_play = null;
    target.pgb_holder = null;
  }
}
