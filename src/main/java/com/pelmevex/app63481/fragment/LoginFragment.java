/*
 * Runs the password login screen and its other ways in: SMS or one-click login, QQ/WeChat/Weibo
 * authorization, and saved accounts picked from a drop-down. getLayoutId picks the layout from the
 * login style, and init waits for the base settings before initViews reads the arguments.
 * initViews then calls setupLayout, which builds the two progress dialogs, shows the third-party
 * buttons, fills in a saved account and attaches listeners through bindListeners. A password
 * submit goes from attemptLogin (or the privacy confirmation dialog) to startLogin and
 * requestLogin. A web third-party authorization arrives as a bus event and goes through
 * handleThirdPartyLogin to requestThirdPartyLogin. privacyRequired and privacyAgreed gate every
 * login entry, and finishLoginFlow closes the screen after success.
 */
package com.pelmevex.app63481.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app63481.MainTabActivity;
import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.activity.adapter.LoginDropDownAdapter;
import com.pelmevex.app63481.activity.login.LoginSmsActivity;
import com.pelmevex.app63481.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app63481.activity.login.ThirdLoginFillUserInfoActivity;
import com.pelmevex.app63481.js.system.SystemCookieUtil;
import com.pelmevex.app63481.util.AccountUtil;
import com.pelmevex.app63481.util.AgreementLinkHelper;
import com.pelmevex.app63481.util.AppNavigator;
import com.pelmevex.app63481.util.BackgroundUtils;
import com.pelmevex.app63481.util.ThirdPartyBindUtils;
import com.pelmevex.app63481.wedgit.BindPhoneDialog;
import com.pelmevex.app63481.wedgit.ClearableEditText;
import com.pelmevex.app63481.wedgit.WarningView;
import com.pelmevex.app63481.wedgit.dialog.BindConfirmDialog;
import com.pelmevex.app63481.wedgit.dialog.CommonDialog;
import com.google.android.material.snackbar.Snackbar;
import com.qianfanyun.base.BaseFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.util.NavigationUtils;
import com.qianfanyun.base.util.UserInfoUtils;
import com.qianfanyun.base.util.basesetting.BaseSettingObserver;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.ResourceUtils;
import com.wangjing.utilslibrary.StringUtils;

import network.ApiClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import security.BlackBoxHelper;

import callback.ApiCallback;

import chat.ImLoginManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import api.UserAccountService;

import event.AccountRemovedEvent;

import dialog.DialogFactory;
import dialog.TitleMessageDialog;

import preferences.AppPreferences;

import retrofit2.Call;

import session.UserSession;

import store.UserDataStore;

/**
 * The fragment registers itself on the app bus in initViews and unregisters in onDestroy, so
 * onEvent only receives third-party results while the screen exists. It implements OnClickListener
 * so every button set up in bindListeners is routed through the single onClick switch.
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.username)
    ClearableEditText etUserName;
    @BindView(R.id.image_dropdown)
    ImageView imageDropdown;
    @BindView(R.id.con)
    RelativeLayout rlThirdloginTip;
    @BindView(R.id.password)
    ClearableEditText etPassword;
    @BindView(R.id.btn_weibo)
    ImageView btnWeibo;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;
    @BindView(R.id.btn_qq)
    ImageView btnQq;
    @BindView(R.id.forget)
    TextView tvForget;
    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;
    @BindView(R.id.regist)
    TextView tvRegister;
    @BindView(R.id.rl_drop)
    RelativeLayout rlDrop;
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.ll_third)
    LinearLayout llThird;
    @BindView(R.id.linear_name)
    LinearLayout linearName;
    @BindView(R.id.tv_sms_login)
    TextView tvSmsLogin;
    @BindView(R.id.ll_input_password)
    LinearLayout llInputPassword;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;
    @BindView(R.id.tv_privacy)
    VariableStateButton tvPrivacy;
    @BindView(R.id.tv_service)
    VariableStateButton tvService;
    /**
     * Spinner shown by startLogin and dismissed in requestLogin's callbacks. It is created only in
     * setupLayout, which runs only when arguments are present, so it stays null until then.
     */
    public ProgressDialog loginProgressDialog;
    /**
     * Spinner for third-party login. requestThirdPartyLogin shows it only if it is not already
     * showing, and its onAfter dismisses it; both places null-check it.
     */
    public ProgressDialog authProgressDialog;
    /**
     * Set after the first rejected login shows a Snackbar. Every later rejection, apart from ret 4
     * and 5, shows the SMS-fallback dialog instead. Nothing in this fragment resets it to false.
     */
    public boolean dialogShown = false;
    /**
     * Built by showAccountDropDown only when at least one saved account remains. It stays null
     * otherwise, which is why the rl_drop click checks it first.
     */
    public PopupWindow dropDownPopup;
    /**
     * Created lazily by onEvent and reused for every later authorization. requestThirdPartyLogin's
     * onAfter cancels it when that request finishes.
     */
    public Toast toast;
    public TitleMessageDialog loginHelper;
    /**
     * Comes from the "fill_account" argument, defaulting to true. When true, setupLayout copies
     * the first saved account into the inputs.
     */
    public boolean fillAccount = true;
    /**
     * Comes from the "canStPrivacy" argument, defaulting to true when arguments exist. While it is
     * true and privacyAgreed is false, every login button opens the confirmation dialog instead of
     * logging in.
     */
    public boolean privacyRequired = false;
    /**
     * Toggled only by the privacy checkbox click. Confirming through showVerifyDialog does not set
     * it, so the dialog appears again on the next attempt.
     */
    public boolean privacyAgreed = false;
    public BindPhoneDialog smsFallbackDialog; // 短信登录引导弹窗（密码登录失败时）
    /**
     * Set in getLayoutId. The value "1" selects the no-background layout, untinted privacy icons,
     * the underline views and the topic-style drop-down arrows; any other value uses the
     * white-tinted variants.
     */
    public String loginStyle;
    /**
     * Looked up only when the style is "1". The focus listeners that recolor the two underlines
     * are also attached only for that style, so in other styles they stay null and are never
     * touched.
     */
    public View usernameUnderline;
    public View passwordUnderline;

    /**
     * Assigns loginStyle as a side effect, and initViews and onClick later rely on it. Example: if
     * LoginActivity reports style "1", the fragment inflates fragment_login_nobg; any other value,
     * including null, inflates fragment_login.
     */
    @Override
    public int getLayoutId() {
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            return R.layout.fragment_login_nobg;
        } else {
            return R.layout.fragment_login;
        }
    }

    @Override
    public void init() {
        // If the base settings are already loaded, the views are built at once. Otherwise a
        // loading view shows until the settings observer fires, because the account hint and
        // third-party bind type read those settings.
        if (BaseSettingUtils.getInstance().isSettingLoaded()) {
            initViews();
        } else {
            // If loading fails, tapping the failed view leaves the login flow entirely through
            // finishLoginFlow rather than retrying.
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishLoginFlow();
                }
            }, 0);
            mLoadingView.showLoading(false);
            BaseSettingUtils.getInstance().addSettingObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean value) {
                    // The settings callback can arrive after the fragment is detached. Touching
                    // the loading view or building the views at that point would act on a dead
                    // fragment, so it returns early.
                    if (!isAdded()) {
                        return;
                    }
                    mLoadingView.dismissLoadingView();
                    mLoadingView.dismissFailedView();
                    initViews();
                }
            });

        }
    }


    /**
     * Builds the screen after the settings are ready. The underlines are looked up first because
     * bindListeners, reached through setupLayout, attaches focus listeners that use them.
     */
    private void initViews() {
        if ("1".equals(loginStyle)) {
            // 用户名下划线
            usernameUnderline = mRootView.findViewById(R.id.v_edit_username);
            // 密码下划线
            passwordUnderline = mRootView.findViewById(R.id.v_edit_pwd);
        }
        // Registering here rather than in init means onEvent can only arrive once the views and
        // dialogs are being set up.
        MyApplication.getBus().register(this);
        if ("1".equals(loginStyle)){
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        }else {
            // In the non-"1" style the unchecked privacy icon is tinted white to suit the
            // background-image layout. The style "1" branch uses the raw icon.
            iv_privacy.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
        }
        // Without arguments, setupLayout and bindListeners never run. In that case the dialogs,
        // click listeners, saved-account fill-in and agreement links all stay unset.
        if (getArguments() != null) {
            fillAccount = getArguments().getBoolean("fill_account", true);
            String username = getArguments().getString("username", "");
            privacyRequired = getArguments().getBoolean("canStPrivacy", true);
            // The same tvSmsLogin click later checks canOneClickLogin again, so the label and the
            // action it performs always match.
            if (NavigationUtils.canOneClickLogin(mContext)) {
                tvSmsLogin.setText("通过手机号码登录");
            } else {
                tvSmsLogin.setText("短信验证码登录");
            }
            // setupLayout runs before the username argument is applied. An explicit username
            // therefore overrides the saved account that setupLayout filled in.
            setupLayout();
            BackgroundUtils.loadBackground(givBg);
            // A username passed in replaces the filled-in one and clears the password, because a
            // stored password from setupLayout would belong to a different account.
            if (!StringUtils.isEmpty(username)) {
                etUserName.setText(username);
                etUserName.setSelection(username.length());
                etPassword.setText("");
            }
            // The privacy checkbox is visible only when agreement is required. Otherwise it is
            // hidden and the privacy checks in onClick and attemptLogin are skipped.
            if (privacyRequired) {
                tvDescPrivacy.setText("我已阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }

            updateAccountHint();
            AgreementLinkHelper.helper.setupLinks(tvDescPrivacy, tvPrivacy, tvService);
        }

    }

    /**
     * Opens MainTabActivity first when ActivityUtils reports the main activity missing, so closing
     * the login screen does not leave the app with no screen. It then closes the host: through
     * LoginActivity.finishActivity when the host is a LoginActivity, otherwise through finish. Any
     * exception is printed and ignored.
     */
    private void finishLoginFlow() {
        try {
            if (ActivityUtils.isMainActivityAbsent()) {
                startActivity(new Intent(mContext, MainTabActivity.class));
            }
            if (isAdded()) {
                if (getActivity() != null && getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).finishActivity();
                } else {
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startLogin(String username, String password) {
        // The black-box string comes from BlackBoxHelper for this context and is sent with the
        // credentials. The spinner is shown before the request is queued; callers have already
        // disabled the inputs.
        String blackBox = BlackBoxHelper.getBlackBox(getContext());
        LogUtils.e("LoginFragment", blackBox);
        loginProgressDialog.show();
        requestLogin(username, password, blackBox);
    }


    /**
     * Builds both progress dialogs and hides the soft keyboard. It then shows or hides the
     * forgot-password link and the third-party row, attaches listeners, and fills in or lists the
     * saved accounts.
     */
    private void setupLayout() {
        authProgressDialog = DialogFactory.createProgressDialog(mContext);
        authProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        authProgressDialog.setMessage("授权成功，正在登录...");
        loginProgressDialog = DialogFactory.createProgressDialog(mContext);
        loginProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginProgressDialog.setMessage("登录中...");
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        // 设置找回密码入口是否展示
        if (NavigationUtils.showForgetPassword(mContext)) {
            tvForget.setVisibility(View.VISIBLE);
        } else {
            tvForget.setVisibility(View.GONE);
        }
        // Each platform is switched on by its own boolean string resource. Example: if only has_qq
        // is true, the tip and row become visible, the QQ button shows, and the WeChat and Weibo
        // buttons are hidden. If none is true, the whole area is hidden.
        boolean hasQq = ResourceUtils.getBoolean(R.string.has_qq);
        boolean hasWeixin = ResourceUtils.getBoolean(R.string.has_weixin);
        boolean hasWeibo = ResourceUtils.getBoolean(R.string.has_weibo);
        if (hasQq || hasWeixin || hasWeibo) {
            rlThirdloginTip.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);
            if (!hasWeixin) {
                btnWeixin.setVisibility(View.GONE);
            } else {
                btnWeixin.setVisibility(View.VISIBLE);
            }
            if (!hasQq) {
                btnQq.setVisibility(View.GONE);
            } else {
                btnQq.setVisibility(View.VISIBLE);
            }
            if (!hasWeibo) {
                btnWeibo.setVisibility(View.GONE);
            } else {
                btnWeibo.setVisibility(View.VISIBLE);
            }
        } else {
            rlThirdloginTip.setVisibility(View.GONE);
            llThird.setVisibility(View.GONE);
        }
        // Listeners are attached before the saved account is written into the fields. Each setText
        // below then fires the text watchers, so updateLoginButton makes the login button
        // clickable for the filled-in credentials.
        btnLogin.setBgColor(ConfigHelper.getColorMainInt(mContext));
        bindListeners();
        updateLoginButton();
        final List<UserLoginEntity> list = AccountUtil.getLoginAccountList();
        // When someone is already logged in, their own account is removed from the switch list. If
        // two entries share that uid, the loop keeps the last index, so only that one is removed.
        // Example: entries with uids 5 and 7 and current uid 7 give index 1, and only the uid-7
        // entry is removed.
        if (UserSession.getInstance().isLogin()) {
            //如果当前是登录的时候，移除当前账号
            int index = -1;
            for (int i = 0; i < list.size(); i++) {
                UserLoginEntity entity = list.get(i);
                //移除和当前账号相同的
                if (entity.getUid() == UserSession.getInstance().getUid()) {
                    index = i;
                }
            }
            if (index >= 0) {
                list.remove(index);
            }
        }
        // With no saved accounts left, the drop-down toggle is hidden and dropDownPopup is never
        // built.
        if (list == null || list.size() <= 0) {
            rlDrop.setVisibility(View.GONE);
        } else {
            if (fillAccount) {
                final UserLoginEntity entity = list.get(0);
                etUserName.setText(entity.getUserName());
                etUserName.setSelection(entity.getUserName().length());
                //判断选择账号是否为短信登录账号，为短信登录则不填充密码，填充授权密码为空
                if (AccountUtil.isSmsLoginAccount(entity.getUid())) {
                    etPassword.setText("");
                } else {
                    etPassword.setText(entity.getDecodeUserPassword());
                    // The decoded password may be null. The cursor is moved to its end only when
                    // there is text to measure.
                    if (entity.getDecodeUserPassword() != null)
                        etPassword.setSelection(entity.getDecodeUserPassword().length());
                }
            }
            // The popup is built from the same list even when fillAccount is false, so the user
            // can still pick an account by hand.
            showAccountDropDown(list);
        }
    }


    private void bindListeners() {
        btnQq.setOnClickListener(this);
        btnWeibo.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
        rlDrop.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        tvSmsLogin.setOnClickListener(this);
        // Any editor action on the password field, such as the keyboard's done key, submits
        // exactly like the login button. Returning false lets the default handling continue.
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                attemptLogin();
                return false;
            }
        });
        // Clearing the username also clears the password, since the password only makes sense for
        // that account.
        etUserName.setOnClickClearListener(new ClearableEditText.OnClearClickListener() {

            @Override
            public void onClick() {
                etUserName.setText("");
                etPassword.setText("");
            }
        });
        etPassword.setOnClickClearListener(new ClearableEditText.OnClearClickListener() {
            @Override
            public void onClick() {
                etPassword.setText("");
            }
        });
        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Deleting the username by typing has the same effect as the clear button, wiping
                // the password too. Every change then re-evaluates whether the button can be
                // clicked.
                if (StringUtils.isEmpty(editable.toString())) {
                    etPassword.setText("");
                }
                updateLoginButton();
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateLoginButton();
            }
        });
        //输入框聚焦下划线变色
        if ("1".equals(LoginActivity.getLoginStyle(getActivity()))) {
            etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        usernameUnderline.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        usernameUnderline.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        passwordUnderline.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        passwordUnderline.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }



    /**
     * The bundle supplies "fill_account", "username" and "canStPrivacy". onClick later writes
     * "comeType" into this same bundle and hands it to OneClickLoginFragment.
     */
    public static LoginFragment newInstance(Bundle bundle) {

        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * 设置输入框是否可用
     */
    private void setInputsEnabled(boolean canUse) {
        // Locks the inputs while a request is in flight so the fields cannot be edited and another
        // login cannot start. The failure paths of both requests re-enable them. The login button
        // and the SMS link are not part of this set.
        try {
            if (canUse) {
                etUserName.setEnabled(true);
                etPassword.setEnabled(true);
                tvRegister.setEnabled(true);
                tvForget.setEnabled(true);
                btnQq.setEnabled(true);
                btnWeibo.setEnabled(true);
                btnWeixin.setEnabled(true);
            } else {
                //关闭输入框
                etUserName.setEnabled(false);
                etPassword.setEnabled(false);
                tvRegister.setEnabled(false);
                tvForget.setEnabled(false);
                btnQq.setEnabled(false);
                btnWeibo.setEnabled(false);
                btnWeixin.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据配置设置账号输入框提示
     */
    private void updateAccountHint() {
        // A hint type of 0 selects the hint that mentions a phone number; any other value selects
        // the no-phone wording. Either way the SMS entry is made visible.
        if (BaseSettingUtils.getInstance().getAccountHintType() == 0) {
            etUserName.setHint(R.string.login_account_hint);
        } else {
            etUserName.setHint(R.string.login_account_no_phone_hint);
        }
        tvSmsLogin.setVisibility(View.VISIBLE);
    }

    /**
     * Both the listeners from bindListeners and the binding annotation route clicks here. The
     * three third-party cases and the password case all pass through the same privacy gate before
     * acting.
     */
    @Override
    @OnClick({2131366540, 2131366647, 2131364931, 2131363613})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sms_login://通过手机号登录
                // 短信登录
                if (NavigationUtils.canOneClickLogin(mContext)) {
                    getArguments().putString("comeType", "pwd");
                    switchFragment(OneClickLoginFragment.newInstance(getArguments()));
                    return;
                }
                Intent intent = new Intent(mContext, LoginSmsActivity.class);
                startActivity(intent);
                if (getActivity() != null && getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).finishActivity();
                } else {
                    getActivity().finish();
                }
                break;
            case R.id.btn_weibo:
                // If privacy is required but not agreed, the confirmation dialog is shown with the
                // platform name. Confirming it starts this same Weibo login; the QQ and WeChat
                // cases below follow the same pattern.
                if (privacyRequired && !privacyAgreed) {
                    showVerifyDialog("weibo");
                    return;
                }
                ThirdPartyBindUtils.weiboLogin(mContext, getActivity(), true);
                break;
            case R.id.btn_qq:
                if (privacyRequired && !privacyAgreed) {
                    showVerifyDialog("qq");
                    return;
                }
                ThirdPartyBindUtils.qqLogin(mContext, getActivity(), true);
                break;
            case R.id.btn_weixin:
                if (privacyRequired && !privacyAgreed) {
                    showVerifyDialog("wechat");
                    return;
                }
                ThirdPartyBindUtils.wechatLogin(mContext, getActivity(), true);
                break;
            case R.id.btn_login:
                attemptLogin();
                break;
            case R.id.iv_select_privacy_login:
                // Flips the agreement and swaps the checkbox icon. Style "1" uses the raw icons,
                // and other styles use white-tinted copies, matching initViews.
                if (privacyAgreed) {
                    privacyAgreed = false;
                    if ("1".equals(loginStyle)){
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    }else {
                        iv_privacy.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                } else {
                    privacyAgreed = true;
                    if ("1".equals(loginStyle)){
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    }else {
                        iv_privacy.setImageDrawable(DrawableUtils.tintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                    }
                }
                break;
            case R.id.tv_privacy:
                AppNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                AppNavigator.openServiceAgreement(mContext);
                break;
            case R.id.rl_drop:
                LogUtils.e("linear_dropdown", "linear_dropdown");
                // Tapping the toggle opens the account list 15dp below the username field and
                // turns the arrow up, or closes an open list. The popup's dismiss listener turns
                // the arrow back down, including when the list is closed by an outside tap.
                if (dropDownPopup!=null){
                    if (!dropDownPopup.isShowing()){
                        // 设置至EditText下方
                        dropDownPopup.showAsDropDown(etUserName, 0, DensityUtils.dp2px(mContext, 15));
                        if ("1".equals(loginStyle)){
                            imageDropdown.setImageResource(R.mipmap.icon_topic_collapse);
                        }else {
                            imageDropdown.setImageResource(R.mipmap.icon_login_arrow_up);
                        }
                    }else {
                        dropDownPopup.dismiss();
                    }
                }
                break;
            case R.id.rl_finish:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.regist:
                // Opens registration only when AccountUtil does not intercept the request itself.
                if (!AccountUtil.interceptRegister(mContext)) {
                    AppNavigator.jumpToRegister(mContext);
                }
                break;
            case R.id.forget:
                NavigationUtils.openForgetPassword(mContext);//找回密码
                break;
            default:
                break;
        }
    }

    /**
     * 密码账号登录
     */
    public final void attemptLogin() {
        // Checks run in order: empty username, then empty password, then privacy, then
        // AccountUtil.interceptLogin. The checks use trimmed text, but the raw field text is sent.
        // Example: a password of three spaces is rejected as empty, while " alice " passes and is
        // sent as " alice " with its spaces.
        String username = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // Check for a valid username,
        if (StringUtils.isEmpty(username)) {
            warningView.showWarning("用户名不能为空！");
        }else if (StringUtils.isEmpty(password)) {
            warningView.showWarning("密码不能为空！");
        } else if (privacyRequired && !privacyAgreed) {
            showVerifyDialog("account");
        } else if (!AccountUtil.interceptLogin(mContext, username)) {
            setInputsEnabled(false);
            startLogin(etUserName.getText().toString(), etPassword.getText().toString());
        }
    }

    /**
     * 更新登录按钮的可用状态
     */
    private void updateLoginButton() {
        // Changes only the clickable state, not the enabled state. It uses untrimmed text, so a
        // whitespace-only password makes the button clickable, and attemptLogin then rejects it.
        String name = etUserName.getText().toString();
        String password = etPassword.getText().toString();
        if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(password)) {
            btnLogin.setClickable(true);
        } else {
            btnLogin.setClickable(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the bus registration in initViews so the destroyed fragment no longer
        // receives login events.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public final void showAccountDropDown(final List<UserLoginEntity> entities) {
        // The adapter and both click handlers share the entities list. A deletion removes the
        // entry from that list in place, so later positions always index the current contents.
        final LoginDropDownAdapter dropDownAdapter = new LoginDropDownAdapter(mContext, entities);
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_loginlist, null, false);
        ListView listView = view.findViewById(R.id.id_list_dir);
        listView.setAdapter(dropDownAdapter);
        dropDownAdapter.setOnItemClickListener(new LoginDropDownAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Selecting an entry fills in its username. SMS-login accounts get an empty
                // password and a notice that the account information has expired; other accounts
                // get their stored password. The popup closes in both cases.
                UserLoginEntity loginEntity = entities.get(position);
                etUserName.setText(loginEntity.getUserName());
                etUserName.setSelection(loginEntity.getUserName().length());

                //判断是否为短信登录账号
                if (AccountUtil.isSmsLoginAccount(loginEntity.getUid())) {
                    etPassword.setText("");
                    final CommonDialog dialog = CommonDialog.newInstance(mContext);
                    dialog
                            .setTitleText("安全提示")
                            .setContentText("账号信息已失效，请重新登录")
                            .setContentTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content))
                            .setConfirmText("确定")
                            .setConfirmTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                    dialog.show();
                    dialog.setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    etPassword.setText(loginEntity.getDecodeUserPassword());
                    if (loginEntity.getDecodeUserPassword() != null)
                        etPassword.setSelection(loginEntity.getDecodeUserPassword().length());
                }
                dropDownPopup.dismiss();
            }
        });
        dropDownAdapter.setOnDeleteClickListener(new LoginDropDownAdapter.OnDeleteClickListener() {

            @Override
            public void onClick(final int position) {
                final String userName = entities.get(position).getUserName();
                final Custom2btnDialog deleteDialog = new Custom2btnDialog(mContext);
                deleteDialog.showInfo("确定删除账号" + userName + "?", "确定", "取消");
                deleteDialog.getContentView().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content));
                deleteDialog.getCancelButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                deleteDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteDialog.dismiss();
                    }
                });
                deleteDialog.getConfirmButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                deleteDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The fields are cleared only when the deleted account is the one
                        // currently typed in.
                        if (userName.equals(etUserName.getText().toString())) {
                            etUserName.setText("");
                            etPassword.setText("");
                        }
                        //账号被删除的通知
                        AccountRemovedEvent accountRemovedEvent = new AccountRemovedEvent();
                        accountRemovedEvent.setUid(entities.get(position).getUid());
                        MyApplication.getBus().post(accountRemovedEvent);
                        //删除当前账号和清除授权密码
                        AccountUtil.deleteAccount(entities.get(position).getUid());
                        entities.remove(position);
                        dropDownAdapter.notifyDataSetChanged();
                        dropDownPopup.dismiss();
                        // When the last saved account is removed, the toggle is hidden, because
                        // there is nothing left to show.
                        if (entities.size() == 0) {
                            rlDrop.setVisibility(View.GONE);
                        }
                        deleteDialog.dismiss();
                    }
                });
            }
        });
        // More than four accounts get a fixed 200dp scrolling list; four or fewer wrap their
        // content. Example: five saved accounts produce a 200dp popup.
        if (entities.size() > 4) {
            dropDownPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(mContext, 200), true);
        } else {
            dropDownPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // The constructor made the popup focusable. Outside touches close it, and a background
        // drawable is set so those touches and the back key can dismiss it. The second drawable
        // replaces the first, and its alpha byte is zero, so it is fully transparent.
        dropDownPopup.setTouchable(true);
        dropDownPopup.setOutsideTouchable(true);
        dropDownPopup.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable dw = new ColorDrawable(0x00c6c2c2);
        dropDownPopup.setBackgroundDrawable(dw);
        dropDownPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                if ("1".equals(loginStyle)){
                    imageDropdown.setImageResource(R.mipmap.icon_topic_expand);
                }else {
                    imageDropdown.setImageResource(R.mipmap.icon_login_arrow_down);
                }
            }
        });
    }

    /**
     * 登录请求
     */
    public final void requestLogin(final String username, final String password, String blackBox) {
        // The password is Base64-encoded from the platform default charset bytes, with the encode
        // flag set to 1 beside it. Base64.DEFAULT adds a trailing newline. Example: "abc" is sent
        // as "YWJj\n".
        Map<String, Object> data = new HashMap<>();
        data.put("username", username);
        data.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        data.put("black_box", blackBox);
        data.put("encode", 1);
        ApiClient.getInstance().create(UserAccountService.class).login(data).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onAfter() {
            }

            // On a transport failure the inputs are unlocked and the spinner is hidden. No message
            // is shown to the user.
            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int errorType) {
                // 网络请求失败
                setInputsEnabled(true);
                loginProgressDialog.dismiss();
                new StringBuilder().append("onFail:").append(errorType);
            }

            @Override
            public void onSuc(final BaseEntity<UserDataEntity> data) {
                // 登录成功
                AppPreferences.getInstance().putBoolean("is_logined", true);
                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The user is stored and the IM login, settings refresh and cookie
                            // removal happen before the session check below.
                            UserDataEntity userDataEntity = data.getData();
                            UserInfoUtils.saveLoginUser(mContext, userDataEntity, "password");
                            // IM
                            ImLoginManager.INSTANCE.login();
                            BaseSettingUtils.getInstance().refreshSetting();
                            SystemCookieUtil.removeCookie();
                            // If a session still reports logged in at this point,
                            // AccountUtil.logout runs first. Its success and failure callbacks,
                            // like the else branch, all save the login type, account and user
                            // info, fetch the IM account, dismiss the spinner and finish the flow,
                            // so each path ends the screen.
                            if (UserSession.getInstance().isLogin()) {
                                AccountUtil.logout(new AccountUtil.LogoutCallback() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess() {
                                        AccountUtil.saveLoginType(null, userDataEntity.getUser_id());
                                        AccountUtil.saveLoginAccount(userDataEntity, password);
                                        AccountUtil.saveUserInfo(userDataEntity);
                                        LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                        loginProgressDialog.dismiss();
                                        finishLoginFlow();
                                    }

                                    @Override
                                    public void onFailure(String errorMessage) {
                                        AccountUtil.saveLoginAccount(userDataEntity, password);
                                        AccountUtil.saveLoginType(null, userDataEntity.getUser_id());
                                        AccountUtil.saveUserInfo(userDataEntity);
                                        LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                        loginProgressDialog.dismiss();
                                        finishLoginFlow();
                                    }
                                });
                            } else {
                                AccountUtil.saveLoginAccount(userDataEntity, password);
                                AccountUtil.saveLoginType(null, userDataEntity.getUser_id());
                                AccountUtil.saveUserInfo(userDataEntity);
                                LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                loginProgressDialog.dismiss();
                                finishLoginFlow();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onOtherRet(final BaseEntity<UserDataEntity> data, int errorType) {
                btnLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The reply is handled after the same one-second delay. Ret codes 4
                            // and 5 only unlock the inputs and hide the spinner, with no message.
                            // Any other code shows the server text: the first time as a centered
                            // Snackbar, and from then on as the dialog offering SMS login.
                            // Example: the first wrong password gives a Snackbar, the second gives
                            // the dialog.
                            if (data.getRet() == 4) {
                                setInputsEnabled(true);
                                loginProgressDialog.dismiss();
                            } else if (data.getRet() == 5) {
                                setInputsEnabled(true);
                                loginProgressDialog.dismiss();
                            } else {
                                if (dialogShown) {
                                    showLoginFailDialog(data.getText());
                                } else {
                                    Snackbar snackbar = Snackbar.make(btnLogin, "" + data.getText(), Snackbar.LENGTH_LONG);
                                    setSnackbarTextGravity(snackbar, Gravity.CENTER);
                                    snackbar.show();
                                    dialogShown = true;
                                }
                                setInputsEnabled(true);
                                loginProgressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);
            }
        });
    }

    /**
     * 三方登录请求
     */
    public final void requestThirdPartyLogin(final String thirdType, final String openId, final String unionId, final String nickname) {
        // Locks the inputs and shows the authorization spinner before sending the platform type,
        // openId, unionId and nickname.
        setInputsEnabled(false);
        if (authProgressDialog != null && !authProgressDialog.isShowing()) {
            authProgressDialog.show();
        }
        Map<String, Object> data = new HashMap<>();
        data.put("thirdPartyType", thirdType);
        data.put("openId", openId);
        data.put("unionId", unionId);
        data.put("nickname", nickname);

        ApiClient.getInstance().create(UserAccountService.class).thirdLogin(data).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onAfter() {
                // Undoes the setup from the start of the request: unlocks the inputs, hides the
                // spinner and cancels the "authorized" toast from onEvent. Exceptions here are
                // printed and ignored.
                try {
                    setInputsEnabled(true);
                    if (authProgressDialog != null && authProgressDialog.isShowing()) {
                        authProgressDialog.dismiss();
                    }
                    toast.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int errorType) {
                new StringBuilder().append("onFail:").append(errorType);
            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> data) {
                try {
                    // Only ret 0 counts as success. It refreshes settings, clears cookies, the
                    // parent forum list and the session, then saves the login type and user. It
                    // closes the flow and posts a LoginEvent with the new uid. Any other ret value
                    // reaching onSuc does nothing here.
                    if (data.getRet() == 0) {
                        // 登录成功
                        BaseSettingUtils.getInstance().refreshSetting();
                        SystemCookieUtil.removeCookie();
                        MyApplication.getParentForumsList().clear();
                        UserSession.getInstance().clear();
                        UserDataEntity userDataEntity = data.getData();
                        AccountUtil.saveLoginType(thirdType, userDataEntity.getUser_id());
                        UserDataStore.getInstance().saveUser(userDataEntity);
                        finishLoginFlow();
                        LoginEvent event = new LoginEvent();
                        event.setUid(userDataEntity.getUid());
                        MyApplication.getBus().post(event);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> model, int errorType) {
                new StringBuilder().append("onOtherRet:").append(errorType);
                // Code 1008 sends the user to finish the account. When the bind type is 1 that is
                // ThirdLoginBindPhoneActivity; otherwise it is ThirdLoginFillUserInfoActivity with
                // "comeType" set to "phone". Both receive the openId, type, unionId and the
                // nickname from the response, and the server text is shown as a toast. Other codes
                // are ignored.
                if (model.getRet() == 1008) {
                    // 三方登录跳转绑定手机号或完善资料
                    String userName = model.getData().getNickname();
                    Intent intent;
                    if (BaseSettingUtils.getInstance().getThirdLoginBindType() == 1) {
                        intent = new Intent(mContext, ThirdLoginBindPhoneActivity.class);
                    } else {
                        intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                        intent.putExtra("comeType", "phone");
                    }
                    intent.putExtra("third_login_open_id", openId);
                    intent.putExtra("third_login_type", thirdType);
                    intent.putExtra("third_login_username", userName);
                    intent.putExtra("third_login_unionId", unionId);
                    Toast.makeText(mContext, "" + model.getText(), Toast.LENGTH_SHORT).show();
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * Called by the app bus when a web third-party authorization finishes. Only events whose
     * fromType is "from_login" are handled, so authorizations started from other screens do not
     * log in here. The local etUserName is the event's nickname and hides the input field of the
     * same name.
     */
    public void onEvent(Webview_ThirdWebLoginEvent event) {
        // 网页三方登录授权成功的回调
        if ("from_login".equals(event.getFromType())) {
            final String thirdType = event.getThirdLoginPlatType();
            final String openId = event.getThirdLoginOpenId();
            final String unionId = event.getThirdLoginUnionId();
            final String etUserName = event.getUsername();
            LogUtils.e("Webview_ThirdWebLoginEvent", "type: " + thirdType + "; openid: " + openId + "; unionId: " + unionId + "; etUserName: " + etUserName);
            // One toast is created and reused, so requestThirdPartyLogin's onAfter can cancel
            // whichever toast is showing.
            if (toast == null) {
                toast = Toast.makeText(mContext, "授权成功", Toast.LENGTH_SHORT);
            }
            toast.show();
            handleThirdPartyLogin(thirdType, openId, unionId, etUserName);
        }
    }

    /**
     * 处理三方登录逻辑 绑定或者登录
     */
    public final void handleThirdPartyLogin(final String thirdType, final String openId, final String unionId, final String userName) {
        // Forwards its arguments unchanged to requestThirdPartyLogin; the web event path enters
        // through here.
        requestThirdPartyLogin(thirdType, openId, unionId, userName);
    }

    /**
     * 重新设置Snackbar的文本对齐方式
     */
    public final void setSnackbarTextGravity(Snackbar snackbar, int gravity) {
        // Looks up the Material Snackbar's message view by its library id and applies the gravity.
        // The login failure message uses this to center its text.
        View snackBar_view = snackbar.getView();
        TextView message = snackBar_view.findViewById(R.id.snackbar_text);
        message.setGravity(gravity);
    }

    /**
     * 弹窗提示登录失败
     *
     * @param message 失败原因
     */
    public final void showLoginFailDialog(String message) {
        // The dialog is created once and reused, and both button listeners are set again on each
        // show. The OK button opens LoginSmsActivity without closing this screen, unlike the SMS
        // link in onClick, which also closes the host.
        if (smsFallbackDialog == null)
            smsFallbackDialog = new BindPhoneDialog(mContext);
        smsFallbackDialog.showWithButtons("登录失败，尝试短信快捷登录\n" + message,
                "确定", "取消");
        smsFallbackDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smsFallbackDialog.dismiss();
            }
        });
        smsFallbackDialog.getOkButton()
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, LoginSmsActivity.class);
                        startActivity(intent);
                        smsFallbackDialog.dismiss();
                    }
                });
    }

    /**
     * 三方和账号登录授权dialog
     *
     * @param type 登录方式：qq、weibo、wechat 或账号登录
     */
    public final void showVerifyDialog(final String type) {
        // Builds a new confirmation dialog on each call and acts only after confirmation. The
        // strings "qq", "weibo" and "wechat" start that platform's login; any other type, such as
        // "account", runs the password path. That path checks interceptLogin again and reads the
        // fields as they are when the user confirms.
        BindConfirmDialog bindDialog = new BindConfirmDialog(mContext);
        bindDialog.showWithConfirm(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (type.equals("qq")) {
                    ThirdPartyBindUtils.qqLogin(mContext, getActivity(), true);
                } else if (type.equals("weibo")) {
                    ThirdPartyBindUtils.weiboLogin(mContext, getActivity(), true);
                } else if (type.equals("wechat")) {
                    ThirdPartyBindUtils.wechatLogin(mContext, getActivity(), true);
                } else if (!AccountUtil.interceptLogin(mContext, etUserName.getText().toString().trim())) {
                    setInputsEnabled(false);
                    startLogin(etUserName.getText().toString(), etPassword.getText().toString());
                }
                return null;
            }
        });
    }
}
