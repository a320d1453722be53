/*
 * Looks up the activity's two view fields by resource id when constructed, and throws if either
 * view is missing or has the wrong type. unbind nulls both fields and the target.
 */
package com.pelmevex.app63481.activity.Pai;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;

public class UploadVideoActivity_ViewBinding<T extends UploadVideoActivity> implements Unbinder {
  protected T target;

  public UploadVideoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled after the first unbind, a second call throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnFinish = null;
    target.recyclerView = null;

    this.target = null;
  }
}
