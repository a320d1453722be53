/*
 * Wires the guide fragment's SurfaceView field from its layout by id, throwing if it is missing or
 * of the wrong type. unbind nulls the field and the target, so a second call throws.
 */
package com.pelmevex.app63481.activity.guide;

import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;

public class GuideSurfaceViewFragment_ViewBinding<T extends GuideSurfaceViewFragment> implements Unbinder {
  protected T target;

  public GuideSurfaceViewFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceview, "field 'surfaceView'", SurfaceView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.surfaceView = null;

    this.target = null;
  }
}
