/*
 * Binds the toolbar, the close area, the tab strip, an image view and the view pager of the pai
 * friend screen onto a PaiFriendActivity through ButterKnife's required-view lookups. A missing or
 * wrongly typed id throws during construction. unbind() nulls those five fields and the target.
 */
package com.pelmevex.app63481.activity.Pai;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;

public class PaiFriendActivity_ViewBinding<T extends PaiFriendActivity> implements Unbinder {
  protected T target;

  public PaiFriendActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.sdw_edit_data = Utils.findRequiredViewAsType(source, R.id.sdw_edit_data, "field 'sdw_edit_data'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This one-time guard makes a repeated unbind() call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tool_bar = null;
    target.rl_finish = null;
    target.tabLayout = null;
    target.sdw_edit_data = null;
    target.viewpager = null;

    this.target = null;
  }
}
