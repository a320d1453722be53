/*
 * Populates the view fields of a ThirdLoginFillUserInfoActivity from a root view and sends taps on
 * several views to its onClick, then reverses both in unbind. All binding is done in the
 * constructor, which must run on the UI thread after the content view exists. Clickable views are
 * held in private fields so unbind can remove their listeners after the activity's own fields are
 * nulled. The rl_finish view is held only there, since the activity has no field for it.
 */
package com.pelmevex.app63481.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.wedgit.ClearableEditText;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/**
 * Binds the views of activity_regist_user_info to the activity's fields; the five clickable views
 * all go to onClick, which switches on the view id.
 */
public class ThirdLoginFillUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; every listener below calls onClick on it.
   */
  private ThirdLoginFillUserInfoActivity target;

  /**
   * One per clickable view, kept solely for detaching listeners in unbind.
   */
  private View ivPrivacyUserinfoView;
  private View tvServiceView;
  private View tvBindAccountView;
  private View btnNextView;
  private View rlFinishView;

  @UiThread
  public ThirdLoginFillUserInfoActivity_ViewBinding(ThirdLoginFillUserInfoActivity target) {
    // Searches the window's decor view, so setContentView must have been called already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdLoginFillUserInfoActivity_ViewBinding(final ThirdLoginFillUserInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type.
    View view;
    target.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mUsernameEditText'", ClearableEditText.class);
    target.v_username_divider = Utils.findRequiredView(source, R.id.v_username_divider, "field 'v_username_divider'");
    // The field iv_isselect_privacy comes from the id iv_privacy_userinfo, so layout renames must
    // be made to the id here.
    view = Utils.findRequiredView(source, R.id.iv_privacy_userinfo, "field 'iv_isselect_privacy' and method 'onClick'");
    target.iv_isselect_privacy = Utils.castView(view, R.id.iv_privacy_userinfo, "field 'iv_isselect_privacy'", ImageView.class);
    ivPrivacyUserinfoView = view;
    // Debounced, so a quick double tap reaches onClick once; the tapped view is passed on and
    // onClick picks the action by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_account, "field 'tvBindAccount' and method 'onClick'");
    target.tvBindAccount = Utils.castView(view, R.id.tv_bind_account, "field 'tvBindAccount'", TextView.class);
    tvBindAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here the button field is btn_next, unlike btnNext in the phone-binding screen, though the id
    // is the same.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", VariableStateButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.icon_regist_male = Utils.findRequiredViewAsType(source, R.id.icon_regist_male, "field 'icon_regist_male'", ImageView.class);
    target.icon_regist_female = Utils.findRequiredViewAsType(source, R.id.icon_regist_female, "field 'icon_regist_female'", ImageView.class);
    target.icon_regist_baomi = Utils.findRequiredViewAsType(source, R.id.icon_regist_baomi, "field 'icon_regist_baomi'", ImageView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    target.tv_male_label = Utils.findRequiredViewAsType(source, R.id.tv_male_label, "field 'tv_male_label'", TextView.class);
    target.tv_female_label = Utils.findRequiredViewAsType(source, R.id.tv_female_label, "field 'tv_female_label'", TextView.class);
    target.tv_baomi_label = Utils.findRequiredViewAsType(source, R.id.tv_baomi_label, "field 'tv_baomi_label'", TextView.class);
    // rl_finish is bound for its click only: the activity declares no field for it, so only this
    // binding holds the view.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdLoginFillUserInfoActivity target = this.target;
    // A second unbind throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the local copy above is used for the writes.
    this.target = null;

    // After these writes the activity keeps no view references; reading any of the fields later
    // gives null.
    target.mUsernameEditText = null;
    target.v_username_divider = null;
    target.iv_isselect_privacy = null;
    target.tvService = null;
    target.tvBindAccount = null;
    target.btn_next = null;
    target.icon_regist_male = null;
    target.icon_regist_female = null;
    target.icon_regist_baomi = null;
    target.llService = null;
    target.tv_male_label = null;
    target.tv_female_label = null;
    target.tv_baomi_label = null;

    // Removing the listeners drops their captured target, so the views no longer reach the
    // activity.
    ivPrivacyUserinfoView.setOnClickListener(null);
    ivPrivacyUserinfoView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvBindAccountView.setOnClickListener(null);
    tvBindAccountView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
  }
}
