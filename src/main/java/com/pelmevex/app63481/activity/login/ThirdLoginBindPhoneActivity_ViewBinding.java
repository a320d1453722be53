/*
 * Populates the view fields of a ThirdLoginBindPhoneActivity from a root view and routes taps on
 * several of those views to the activity's onClick, then undoes both in unbind. All binding
 * happens in the constructor, so the activity's content must already be set when it runs. Views
 * that take clicks are also kept in this object's own fields, because unbind clears the activity's
 * fields first and still needs them to detach the listeners. Create one binding per activity
 * instance on the UI thread and call unbind exactly once.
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

/**
 * Binds the views of activity_regist_identify_phone to the activity's fields; the seven clickable
 * views all go to onClick, which switches on the view id.
 */
public class ThirdLoginBindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ThirdLoginBindPhoneActivity target;

  /**
   * References to the clickable views, each kept only so unbind can remove its listener; every one
   * is non-null between the constructor and unbind.
   */
  private View ivSelectPrivacyLoginView;
  private View tvBindAccountView;
  private View rlFinishView;
  private View tvGetMessageView;
  private View btnNextView;
  private View tvPrivacyView;
  private View tvServiceView;

  @UiThread
  public ThirdLoginBindPhoneActivity_ViewBinding(ThirdLoginBindPhoneActivity target) {
    // Uses the window's decor view as the search root, so this constructor works only after
    // setContentView; called earlier, the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdLoginBindPhoneActivity_ViewBinding(final ThirdLoginBindPhoneActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type.
    View view;
    // The quoted description only feeds the exception message, naming which field and method
    // needed this id.
    view = Utils.findRequiredView(source, R.id.iv_select_privacy_login, "field 'iv_privacy' and method 'onClick'");
    // The field iv_privacy is bound from the id iv_select_privacy_login; the two names differ, so
    // search by the id when the layout changes.
    target.iv_privacy = Utils.castView(view, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
    ivSelectPrivacyLoginView = view;
    // Butter Knife's debouncing listener ignores taps that arrive before the main thread has
    // finished the one it is handling, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so onClick tells the sources apart by its id; all of them
        // share this one entry point.
        target.onClick(p0);
      }
    });
    // Dividers are bound as plain View, so any view type under these ids is accepted.
    target.countryDivider = Utils.findRequiredView(source, R.id.country_divider, "field 'countryDivider'");
    target.etCheck = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'etCheck'", EditText.class);
    target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
    target.rlCountry = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tvCountryName'", TextView.class);
    // tvBindAccount, rlFinish, tvGetMessage, btnNext, tvPrivacy and tvService follow the same
    // find, cast, keep and listen steps as the privacy image above.
    view = Utils.findRequiredView(source, R.id.tv_bind_account, "field 'tvBindAccount' and method 'onClick'");
    target.tvBindAccount = Utils.castView(view, R.id.tv_bind_account, "field 'tvBindAccount'", TextView.class);
    tvBindAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rlFinish' and method 'onClick'");
    target.rlFinish = Utils.castView(view, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    rlFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etChecksms = Utils.findRequiredViewAsType(source, R.id.et_check_sms, "field 'etChecksms'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_message, "field 'tvGetMessage' and method 'onClick'");
    target.tvGetMessage = Utils.castView(view, R.id.tv_get_message, "field 'tvGetMessage'", TextView.class);
    tvGetMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", VariableStateButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'tvRead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onClick'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    tvPrivacyView = view;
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
    target.tvSmsCode = Utils.findRequiredViewAsType(source, R.id.tv_sms_code, "field 'tvSmsCode'", TextView.class);
    target.v_check_divider = Utils.findRequiredView(source, R.id.v_check_divider, "field 'v_check_divider'");
    target.v_phone_divider = Utils.findRequiredView(source, R.id.v_phone_divider, "field 'v_phone_divider'");
    target.v_sms_divider = Utils.findRequiredView(source, R.id.v_sms_divider, "field 'v_sms_divider'");
    target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first because the field is cleared before the view fields, and the copy is
    // what the nulling below writes through.
    ThirdLoginBindPhoneActivity target = this.target;
    // A second unbind throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity with no view references; any use of them after
    // unbind fails with a NullPointerException.
    target.iv_privacy = null;
    target.countryDivider = null;
    target.etCheck = null;
    target.imv_check = null;
    target.rlCountry = null;
    target.tvCountryName = null;
    target.tvBindAccount = null;
    target.rlFinish = null;
    target.etPhone = null;
    target.tvPhone = null;
    target.etChecksms = null;
    target.tvGetMessage = null;
    target.btnNext = null;
    target.tvRead = null;
    target.tvPrivacy = null;
    target.tvService = null;
    target.tvSmsCode = null;
    target.v_check_divider = null;
    target.v_phone_divider = null;
    target.v_sms_divider = null;
    target.warningView = null;
    target.rl_check = null;
    target.tv_tip = null;

    // Each anonymous listener captures target, so removing them breaks the link from the views
    // back to the activity; dropping the fields then releases the views from this binding.
    ivSelectPrivacyLoginView.setOnClickListener(null);
    ivSelectPrivacyLoginView = null;
    tvBindAccountView.setOnClickListener(null);
    tvBindAccountView = null;
    rlFinishView.setOnClickListener(null);
    rlFinishView = null;
    tvGetMessageView.setOnClickListener(null);
    tvGetMessageView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
  }
}
