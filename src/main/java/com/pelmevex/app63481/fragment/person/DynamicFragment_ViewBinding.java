/*
 * Binding class for DynamicFragment. The constructor looks up the ListView and LinearLayout by id
 * and stores them in the fragment's fields. unbind clears those fields, and a second unbind throws
 * IllegalStateException.
 */
package com.pelmevex.app63481.fragment.person;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;

public class DynamicFragment_ViewBinding<T extends DynamicFragment> implements Unbinder {
  protected T target;

  public DynamicFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has the wrong type.
    target.lv_dynamics = Utils.findRequiredViewAsType(source, R.id.lv_dynamics, "field 'lv_dynamics'", ListView.class);
    target.ll_dynamics = Utils.findRequiredViewAsType(source, R.id.ll_dynamics, "field 'll_dynamics'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lv_dynamics = null;
    target.ll_dynamics = null;

    this.target = null;
  }
}
