/*
 * Binds the close area, the view pager and the tab strip of the topic square screen onto a
 * PaiTopicSquareActivity through ButterKnife's required lookups. A lookup throws if its id is
 * missing or of another class. unbind() nulls the same three fields and the target, and it throws
 * if called again.
 */
package com.pelmevex.app63481.activity.Pai;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;

public class PaiTopicSquareActivity_ViewBinding<T extends PaiTopicSquareActivity> implements Unbinder {
  protected T target;

  public PaiTopicSquareActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_finish = null;
    target.viewpager = null;
    target.tabLayout = null;

    this.target = null;
  }
}
