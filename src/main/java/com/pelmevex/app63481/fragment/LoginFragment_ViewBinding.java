/*
 * Finds each view the login fragment uses in the inflated layout and stores it on the fragment,
 * then sends clicks on four views to the fragment's onClick through debouncing listeners. The
 * constructor does all the work at bind time. unbind must then be called exactly once: it nulls
 * the fragment's view fields and removes the four listeners. The four viewN fields exist so that
 * unbind can reach the views it set listeners on, one of which has no field on the fragment.
 */
package com.pelmevex.app63481.fragment;

import android.view.View;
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
import com.pelmevex.app63481.wedgit.ClearableEditText;
import com.pelmevex.app63481.wedgit.WarningView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;

/** Binds the @BindView fields and @OnClick views of LoginFragment to the views of its layout (ButterKnife's generated form). */
public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private LoginFragment target;
  private View view0;
  private View view1;
  private View view2;
  private View view3;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source has no view with the id or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.givBg = Utils.findRequiredViewAsType(source, R.id.giv_bg, "field 'givBg'", ImageView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.username, "field 'etUserName'", ClearableEditText.class);
    target.imageDropdown = Utils.findRequiredViewAsType(source, R.id.image_dropdown, "field 'imageDropdown'", ImageView.class);
    // The field named rlThirdloginTip is bound to the view with id con.
    target.rlThirdloginTip = Utils.findRequiredViewAsType(source, R.id.con, "field 'rlThirdloginTip'", RelativeLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPassword'", ClearableEditText.class);
    target.btnWeibo = Utils.findRequiredViewAsType(source, R.id.btn_weibo, "field 'btnWeibo'", ImageView.class);
    target.btnWeixin = Utils.findRequiredViewAsType(source, R.id.btn_weixin, "field 'btnWeixin'", ImageView.class);
    target.btnQq = Utils.findRequiredViewAsType(source, R.id.btn_qq, "field 'btnQq'", ImageView.class);
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.forget, "field 'tvForget'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", VariableStateButton.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.regist, "field 'tvRegister'", TextView.class);
    target.rlDrop = Utils.findRequiredViewAsType(source, R.id.rl_drop, "field 'rlDrop'", RelativeLayout.class);
    target.warningView = Utils.findRequiredViewAsType(source, R.id.warningview, "field 'warningView'", WarningView.class);
    target.llThird = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'llThird'", LinearLayout.class);
    target.linearName = Utils.findRequiredViewAsType(source, R.id.linear_name, "field 'linearName'", LinearLayout.class);
    target.tvSmsLogin = Utils.findRequiredViewAsType(source, R.id.tv_sms_login, "field 'tvSmsLogin'", TextView.class);
    target.llInputPassword = Utils.findRequiredViewAsType(source, R.id.ll_input_password, "field 'llInputPassword'", LinearLayout.class);
    target.iv_privacy = Utils.findRequiredViewAsType(source, R.id.iv_select_privacy_login, "field 'iv_privacy'", ImageView.class);
    target.tvDescPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_des_privacy, "field 'tvDescPrivacy'", TextView.class);
    target.tvPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_privacy, "field 'tvPrivacy'", VariableStateButton.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", VariableStateButton.class);
    // tv_privacy is already bound as a field above; it is looked up again only to attach the click
    // listener and to keep it in view0 for unbind.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    view0 = view;
    // The debouncing listener drops a click that follows too closely on one already handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_finish has no field on the fragment, so view2 is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The privacy check image is both a field (iv_privacy) and a click source, so taps on it also
    // reach onClick.
    view = Utils.findRequiredView(source, R.id.iv_select_privacy_login, "method 'onClick'");
    view3 = view;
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
    // Copies target to a local before clearing the field, so the fragment's view fields can still
    // be nulled below.
    LoginFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.givBg = null;
    target.etUserName = null;
    target.imageDropdown = null;
    target.rlThirdloginTip = null;
    target.etPassword = null;
    target.btnWeibo = null;
    target.btnWeixin = null;
    target.btnQq = null;
    target.tvForget = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.rlDrop = null;
    target.warningView = null;
    target.llThird = null;
    target.linearName = null;
    target.tvSmsLogin = null;
    target.llInputPassword = null;
    target.iv_privacy = null;
    target.tvDescPrivacy = null;
    target.tvPrivacy = null;
    target.tvService = null;

    // Removing the listeners matters because each anonymous listener holds target, and the views
    // would otherwise keep the fragment reachable.
    view0.setOnClickListener(null);
    view0 = null;

    view1.setOnClickListener(null);
    view1 = null;

    view2.setOnClickListener(null);
    view2 = null;

    view3.setOnClickListener(null);
    view3 = null;
  }
}
