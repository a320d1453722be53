/*
 * Connects LoginSmsActivity's view fields to views found by id under a root view, and sends taps
 * on three of those views to the activity's single onClick(View). unbind undoes both. The
 * constructor sets every field and listener before it returns, so the activity can use them right
 * after binding. unbind clears the fields first, then detaches the three listeners it kept in
 * view0, view1 and view2. Calling unbind a second time throws.
 */
package com.pelmevex.app63481.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/** Binds the @BindView fields and @OnClick views of LoginSmsActivity to the views of its layout (ButterKnife's generated form). */
public class LoginSmsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind is detected.
   */
  private LoginSmsActivity target;
  /**
   * view0 to view2 hold the views that got click listeners (tv_get_message,
   * iv_select_privacy_login, rl_country), so unbind can remove those listeners later.
   */
  private View view0;
  private View view1;
  private View view2;

  /**
   * Uses the window's decor view as the search root. The activity must already have set its
   * content view, and ids are looked up anywhere in the window.
   */
  @UiThread
  public LoginSmsActivity_ViewBinding(LoginSmsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. An absent id, or a view that is not of the asked class, makes
   * ButterKnife's Utils throw, and the quoted text names the field. A layout change that drops or
   * retypes one of these views therefore fails here rather than later.
   */
  @UiThread
  public LoginSmsActivity_ViewBinding(final LoginSmsActivity target, View source) {
    this.target = target;

    View view;
    target.tv_forget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tv_forget'", TextView.class);
    target.tv_regist = Utils.findRequiredViewAsType(source, R.id.tv_regist, "field 'tv_regist'", TextView.class);
    target.rl_finish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rl_finish'", RelativeLayout.class);
    target.tv_password_login = Utils.findRequiredViewAsType(source, R.id.tv_password_login, "field 'tv_password_login'", TextView.class);
    target.tv_get_message = Utils.findRequiredViewAsType(source, R.id.tv_get_message, "field 'tv_get_message'", TextView.class);
    // btn_login is bound as a field only; this binding sets no listener on it.
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", VariableStateButton.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_check_sms = Utils.findRequiredViewAsType(source, R.id.et_check_sms, "field 'et_check_sms'", EditText.class);
    target.et_check = Utils.findRequiredViewAsType(source, R.id.et_check, "field 'et_check'", EditText.class);
    target.rlCheckSms = Utils.findRequiredViewAsType(source, R.id.rl_check_sms, "field 'rlCheckSms'", RelativeLayout.class);
    target.rl_check = Utils.findRequiredViewAsType(source, R.id.rl_check, "field 'rl_check'", RelativeLayout.class);
    target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.rl_country = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rl_country'", RelativeLayout.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tv_country'", TextView.class);
    target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.registTv = Utils.findRequiredViewAsType(source, R.id.tv_regist_login, "field 'registTv'", TextView.class);
    target.imv_check = Utils.findRequiredViewAsType(source, R.id.imv_check, "field 'imv_check'", ImageView.class);
    target.iv_privacy = Utils.findRequiredViewAsType(source, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
    target.tvDescPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tvDescPrivacy'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    // tv_get_message is looked up a second time, now without a type, only to attach a listener.
    // The same view also sits in target.tv_get_message.
    view = Utils.findRequiredView(source, R.id.tv_get_message, "method 'onClick'");
    view0 = view;
    // DebouncingOnClickListener drops any tap that comes before the main thread runs the task it
    // posts. That gate is shared by all such listeners, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same onClick, so the activity has to branch on the view passed
        // in, for example on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_privacy_login, "method 'onClick'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_country is both a field and a click source. Its tap goes to the same onClick as the
    // others.
    view = Utils.findRequiredView(source, R.id.rl_country, "method 'onClick'");
    view2 = view;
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
    // this.target is read, checked and nulled before anything else. A second unbind then throws at
    // once instead of clearing the fields twice.
    LoginSmsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's hold on the views, so code that touches them after
    // unbind meets a null.
    target.tv_forget = null;
    target.tv_regist = null;
    target.rl_finish = null;
    target.tv_password_login = null;
    target.tv_get_message = null;
    target.btn_login = null;
    target.et_phone = null;
    target.et_check_sms = null;
    target.et_check = null;
    target.rlCheckSms = null;
    target.rl_check = null;
    target.warningView = null;
    target.llPhone = null;
    target.rl_country = null;
    target.tv_phone = null;
    target.tv_country = null;
    target.givBg = null;
    target.tvTitle = null;
    target.registTv = null;
    target.imv_check = null;
    target.iv_privacy = null;
    target.tvDescPrivacy = null;
    target.tvService = null;
    target.tvPrivacy = null;

    // Each anonymous listener captures target. Removing the listeners stops the views from keeping
    // the activity reachable.
    view0.setOnClickListener(null);
    view0 = null;

    view1.setOnClickListener(null);
    view1 = null;

    view2.setOnClickListener(null);
    view2 = null;
  }
}
