/*
 * Binding class for DynamicListFragment. The constructor finds the ListView by id and stores it in
 * mListView. unbind clears that field and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.pelmevex.app63481.fragment.person;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;

public class DynamicListFragment_ViewBinding<T extends DynamicListFragment> implements Unbinder {
  protected T target;

  public DynamicListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;

    this.target = null;
  }
}
