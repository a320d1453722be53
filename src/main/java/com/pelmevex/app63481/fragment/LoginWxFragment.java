/*
 * Shows the WeChat login page, or an account-password entry button when the WeChat package is not
 * installed. getLayoutId reads the login style and picks a layout, initView sets the button text
 * and the privacy checkbox from the install check, and onClick routes every tap. onClick reads the
 * button text set in initView back to choose between account login and WeChat login. The
 * privacyChecked flag toggled by the checkbox decides whether a confirmation dialog comes first.
 * Each WeChat attempt releases the previous LoginPageHelper before creating a new one, and
 * onDestroy releases the last.
 */
package com.pelmevex.app63481.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.util.AgreementLinkHelper;
import com.pelmevex.app63481.util.AppNavigator;
import com.pelmevex.app63481.util.BackgroundUtils;
import com.pelmevex.app63481.util.LoginPageHelper;
import com.pelmevex.app63481.wedgit.dialog.BindConfirmDialog;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wangjing.utilslibrary.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * @Description 微信登录页
 */
public class LoginWxFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_login_more)
    TextView tvLoginMore;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.iv_select_privacy_loginwx)
    ImageView iv_privacy;

    /**
     * Set from LoginActivity in getLayoutId. "1" selects the no-background layout and untinted
     * privacy icons, and any other value selects the background layout with white-tinted icons.
     */
    public String loginStyle = "1";// 登录样式

    /**
     * 隐私协议勾选
     */
    public boolean privacyChecked = false;

    /**
     * Null until the first WeChat attempt, then replaced on each attempt after the previous helper
     * is released.
     */
    public LoginPageHelper loginHelper;

    /**
     * The bundle becomes this fragment's arguments, which openAccountLogin later hands on to
     * LoginFragment.
     */
    public static LoginWxFragment newInstance(Bundle bundle) {
        LoginWxFragment loginFragment = new LoginWxFragment();
        loginFragment.setArguments(bundle);
        return loginFragment;
    }

    @Override
    public int getLayoutId() {
        // This assignment is a side effect that initView and onClick depend on, since both read
        // loginStyle and so rely on this having run first.
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            return R.layout.fragment_login_wx_nobg;
        } else {
            return R.layout.fragment_login_wx;
        }
    }

    @Override
    public void initView() {
        // With WeChat installed, the button starts WeChat login and the privacy checkbox shows
        // unticked. Otherwise the button text switches to account login, which onClick detects by
        // comparing the text, and the checkbox and the more-options link are hidden.
        if (AppUtils.isAppInstalled(mContext, getString(R.string.wechat_package_name))) {
            btnLogin.setText(getString(R.string.login_wx));
            tvLoginMore.setVisibility(View.VISIBLE);
            iv_privacy.setVisibility(View.VISIBLE);
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
            } else {
                // On the background layout the icon is tinted white. The checkbox toggle in
                // onClick repeats the same style branch.
                iv_privacy.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected),
                        ContextCompat.getColor(mContext, R.color.white)));
            }
        } else {
            btnLogin.setText(getString(R.string.login_account_password));
            tvLoginMore.setVisibility(View.GONE);
            iv_privacy.setVisibility(View.GONE);
        }

        AgreementLinkHelper.INSTANCE.initAgreementText(tvRead, tvPrivacy, tvService);
        BackgroundUtils.loadBackground(givBg);
        // btn_login, tv_login_more and tv_service are wired here, while tv_privacy, rl_finish and
        // the checkbox get their listeners from the generated binding.
        btnLogin.setOnClickListener(this);
        tvLoginMore.setOnClickListener(this);
        tvService.setOnClickListener(this);
    }

    /**
     * Reached from the listeners set in initView and from the binding's debouncing listeners. Ids
     * not listed fall to default and do nothing.
     */
    @OnClick({R.id.tv_privacy, R.id.rl_finish, R.id.iv_select_privacy_loginwx})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // The text check sends the tap to account login when initView found WeChat
                // missing.
                if (btnLogin.getText().equals(getString(R.string.login_account_password))) {
                    openAccountLogin();
                    return;
                }
                // Confirming the dialog starts the same login as the ticked branch but leaves
                // privacyChecked false, so the dialog appears again on the next tap.
                if (!privacyChecked) {
                    // 没有同意隐私政策
                    BindConfirmDialog confirmDialog = new BindConfirmDialog(mContext);
                    confirmDialog.showWithConfirm(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            String weiXinKey = getString(R.string.support_sso_weixin);
                            if (loginHelper != null) {
                                // Releasing before replacing leaves at most one live helper.
                                loginHelper.release();
                            }
                            // Boolean.valueOf is true only for the text "true" in any letter case.
                            // So a support_sso_weixin of "true" passes false, and any other text
                            // passes true.
                            loginHelper = new LoginPageHelper(SHARE_MEDIA.WEIXIN, mContext, !Boolean.valueOf(weiXinKey), getActivity());
                            loginHelper.startLogin();
                            return null;
                        }
                    });
                } else {
                    String weiXinKey = getString(R.string.support_sso_weixin);
                    if (loginHelper != null) {
                        loginHelper.release();
                    }
                    loginHelper = new LoginPageHelper(SHARE_MEDIA.WEIXIN, mContext, !Boolean.valueOf(weiXinKey), getActivity());
                    loginHelper.startLogin();
                }

                break;
            case R.id.rl_finish:
                // getActivity() is null once the fragment is detached, and the back press is
                // skipped then.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.iv_select_privacy_loginwx:
                // Flips privacyChecked and swaps the icon between selected and unselected, using
                // the same style rule as initView.
                if (privacyChecked) {
                    // 不同意隐私政策
                    privacyChecked = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected),
                                ContextCompat.getColor(mContext, R.color.white)));
                    }
                } else {
                    // 同意隐私政策
                    privacyChecked = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected),
                                ContextCompat.getColor(mContext, R.color.white)));
                    }
                }
                break;
            case R.id.tv_privacy:
                //跳转隐私政策页
                AppNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                AppNavigator.openServiceAgreement(mContext);
                break;
            case R.id.tv_login_more:
                openAccountLogin();
                break;
            default:
                break;

        }
    }

    /**
     * 打开账号密码登陆界面
     */
    public final void openAccountLogin() {
        // Forwards this fragment's arguments unchanged to the account-password page.
        startFragment(LoginFragment.newInstance(getArguments()));
    }

    @Override
    public void onDestroy() {
        // A new helper replaces loginHelper on each login attempt after releasing the previous
        // one, so only the latest one is left to release here. It is null if login never started.
        if (loginHelper != null) {
            loginHelper.release();
        }
        super.onDestroy();
    }
}
