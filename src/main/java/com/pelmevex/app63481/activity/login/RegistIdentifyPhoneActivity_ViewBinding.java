/*
 * Looks up RegistIdentifyPhoneActivity's view fields by id under a root view and sends taps on six
 * views to the activity's single onClick(View). unbind reverses both. Five of the six click
 * sources are also bound fields; rl_finish is a click source only. The listened-to views are kept
 * in view0 to view5 so unbind can detach them, and a second unbind throws IllegalStateException.
 */
package com.pelmevex.app63481.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.wedgit.WarningView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/** Binds the @BindView fields and @OnClick views of RegistIdentifyPhoneActivity to the views of its layout (ButterKnife's generated form). */
public class RegistIdentifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the check against repeat unbinds.
   */
  private RegistIdentifyPhoneActivity target;
  /**
   * In order, view0 to view5 are rl_finish, tv_privacy, rl_select_country,
   * iv_isselect_privacy_register, next and tv_service: the views whose listeners unbind removes.
   */
  private View view0;
  private View view1;
  private View view2;
  private View view3;
  private View view4;
  private View view5;

  /**
   * Searches the whole window from its decor view, so the activity must have set its content view
   * before binding.
   */
  @UiThread
  public RegistIdentifyPhoneActivity_ViewBinding(RegistIdentifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view not of the given class, makes ButterKnife's
   * Utils throw with the quoted field or method text, so the binding fails before the activity
   * uses any field.
   */
  @UiThread
  public RegistIdentifyPhoneActivity_ViewBinding(final RegistIdentifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // etPhone and mPhoneEditText are bound from different ids, et_phone and et_national_phone, so
    // they are different views.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.mWarningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'mWarningView'", WarningView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", VariableStateButton.class);
    target.rl_select_country = Utils.findRequiredViewAsType(source, R.id.rl_select_country, "field 'rl_select_country'", RelativeLayout.class);
    target.rl_national_phone = Utils.findRequiredViewAsType(source, R.id.rl_national_phone, "field 'rl_national_phone'", RelativeLayout.class);
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_national_phone, "field 'mPhoneEditText'", EditText.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
    target.tv_country_code = Utils.findRequiredViewAsType(source, R.id.tv_country_code, "field 'tv_country_code'", TextView.class);
    target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
    target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_des_privacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tv_des_privacy'", TextView.class);
    // The field name and the id differ here (iv_isselect_privacy versus
    // iv_isselect_privacy_register). The same view is looked up again below for its click.
    target.iv_isselect_privacy = Utils.findRequiredViewAsType(source, R.id.iv_isselect_privacy_register, "field 'iv_isselect_privacy'", ImageView.class);
    target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
    // rl_finish gets a click listener but no field, so the activity reaches it only through
    // onClick.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    view0 = view;
    // DebouncingOnClickListener lets one tap through and ignores others until the main thread runs
    // the task it posts. The gate is shared by every such listener, so two fast taps on next
    // produce one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick, which must tell the views apart itself.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_country, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_isselect_privacy_register, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    view5 = view;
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
    // this.target is read, checked and cleared first, so a repeat call throws before touching any
    // field or listener.
    RegistIdentifyPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity keeps no references to the views after unbind.
    target.tvTitle = null;
    target.etPhone = null;
    target.mWarningView = null;
    target.next = null;
    target.rl_select_country = null;
    target.rl_national_phone = null;
    target.rl_check = null;
    target.mPhoneEditText = null;
    target.tv_country = null;
    target.tv_country_code = null;
    target.et_check = null;
    target.imv_check = null;
    target.tv_tip = null;
    target.tvPrivacy = null;
    target.tv_service = null;
    target.tv_des_privacy = null;
    target.iv_isselect_privacy = null;
    target.givBg = null;

    // The listeners capture target. Detaching them keeps the views from holding the activity.
    view0.setOnClickListener(null);
    view0 = null;

    view1.setOnClickListener(null);
    view1 = null;

    view2.setOnClickListener(null);
    view2 = null;

    view3.setOnClickListener(null);
    view3 = null;

    view4.setOnClickListener(null);
    view4 = null;

    view5.setOnClickListener(null);
    view5 = null;
  }
}
