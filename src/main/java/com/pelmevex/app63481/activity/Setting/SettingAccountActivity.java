/*
 * Shows the account settings screen: phone binding, password change, pay settings, shipping
 * address, authentication entries and binding or unbinding of QQ, WeChat and Weibo logins. init
 * looks up and configures the views, then starts two requests: one loads the account's phone into
 * userData and the session, and the other loads the third-party binding flags and then loads the
 * institution auth info. Bus events and the row click handler change three 0/1 binding flags, and
 * updateBindButton redraws each platform's button from those flags. The flags and userData are
 * shared by every click branch. They decide whether a bind starts, whether an unbind is confirmed,
 * or whether the user is first sent to bind a phone.
 */
package com.pelmevex.app63481.activity.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.My.AuthApplyListActivity;
import com.pelmevex.app63481.activity.My.VerifyBindPhoneActivity;
import com.pelmevex.app63481.activity.My.wallet.ManageShippingAddressActivity;
import com.pelmevex.app63481.util.ActivityLauncher;
import com.pelmevex.app63481.util.LoginPageHelper;
import com.pelmevex.app63481.util.ThirdPartyBindUtils;
import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.qianfanyun.base.entity.my.AuthListEntity;
import com.qianfanyun.base.entity.wallet.BindThirdEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.util.NavigationUtils;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ClickUtils;
import com.wangjing.utilslibrary.StringUtils;

import network.ApiClient;

import callback.ApiCallback;

import thirdparty.ThirdPartyBinder;

import api.WithdrawalApi;

import retrofit2.Call;

import event.BindSuccessEvent;
import event.BindRefreshEvent;

import session.UserSession;

import dialog.BaseConfirmDialog;

/**
 * The activity registers on the application bus in init and unregisters in onDestroy, so its
 * onEvent methods receive posts only between those two calls.
 */
public class SettingAccountActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These are button states passed to updateBindButton. They are separate from the qqBindState,
     * wxBindState and weiboBindState fields, which only record 0 for unbound or 1 for bound.
     */
    public static final int STATE_UNBOUND = 0;
    public static final int STATE_BINDING = 1;
    public static final int STATE_BOUND = 2;
    public static final int STATE_UNBINDING = 3;

    public Toolbar toolbar;
    public LinearLayout changePasswordLayout;
    public LinearLayout bindMobileLayout;
    public LinearLayout bindQqLayout;
    public LinearLayout bindWxLayout;
    public LinearLayout bindWeiboLayout;
    public LinearLayout settingPayLayout;
    public LinearLayout findPayLayout;
    public LinearLayout manageAddressLayout;

    public LinearLayout personAuthLayout;

    public LinearLayout companyAuthCenterLayout;

    public LinearLayout payLayout;
    public TextView mobileText;
    public TextView settingPayText;
    public TextView bindMobileText;
    public TextView bindQqText;
    public TextView bindWxText;
    public TextView bindWeiboText;
    public TextView changeMobileText;
    public TextView bindPhoneText;
    public View qqLine;
    public View weiboLine;

    public LinearLayout authLayout;
    public LinearLayout companyAuthLayout;
    public LinearLayout institutionAuthLayout;
    public View authLine;
    public View authLine1;
    public LinearLayout addressLayout;

    /**
     * This is filled by the phone-check response, or in onResume from the session when still null.
     * While it is null, the pay, phone and unbind clicks only show a data-fetch-failed toast and
     * return.
     */
    public UserDataEntity userData;
    /**
     * Created on first use and reused by both pay rows. Its button listeners are attached again
     * each time it is shown, so only the latest ones act.
     */
    public Custom2btnDialog twoButtonDialog;
    /**
     * Shared by the QQ, WeChat and Weibo unbind flows. Each show replaces the positive and
     * negative listeners, so the buttons act on the platform whose row was tapped.
     */
    public BaseConfirmDialog unbindDialog;
    // 1 when the account is bound to the platform, otherwise 0
    public int qqBindState;
    /**
     * Uses the same 0/1 convention as qqBindState. The three flags are summed in onClick to detect
     * the case where only one platform is still bound.
     */
    public int weiboBindState;
    public int wxBindState;


    public BindThirdEntity.BindThirdData bindThirdData;
    /**
     * Set by loadAuthList on success. While it is null, tapping the institution auth row does
     * nothing.
     */
    public AuthListEntity authList;

    public ThirdPartyBinder authCache;

    public LoginPageHelper loginTaskHelper;

    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_account);
        setSlideBack();
        // The isRegistered check keeps a repeated init from registering the same subscriber twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        findViews();
        toolbar.setContentInsetsAbsolute(0, 0);
        initView();
        setListeners();
        checkPhoneBound();
        getData();
        bindPhoneText.setText("绑定手机");
        // The change-phone label is built by inserting the verify_phone string resource into a
        // fixed prefix.
        changeMobileText.setText(String.format("更换%s", getString(R.string.verify_phone)));
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Assigns every view field from the activity_set_account layout. Any method that touches a
     * view needs this to have run first.
     */
    private void findViews() {
        toolbar = findViewById(R.id.toolbar);
        changePasswordLayout = findViewById(R.id.ll_change_password);
        bindMobileLayout = findViewById(R.id.ll_bind_mobile);
        bindQqLayout = findViewById(R.id.ll_bind_qq);
        bindWxLayout = findViewById(R.id.ll_bind_wx);
        bindWeiboLayout = findViewById(R.id.ll_bind_weibo);
        settingPayLayout = findViewById(R.id.ll_setting_pay);
        findPayLayout = findViewById(R.id.ll_find_pay);
        manageAddressLayout = findViewById(R.id.ll_manage_address);
        personAuthLayout = findViewById(R.id.ll_person_auth_center);
        companyAuthCenterLayout = findViewById(R.id.ll_company_auth_center);
        payLayout = findViewById(R.id.ll_pay);
        mobileText = findViewById(R.id.tv_mobile);
        settingPayText = findViewById(R.id.tv_setting_pay);
        bindMobileText = findViewById(R.id.tv_bind_mobile);
        bindQqText = findViewById(R.id.tv_bind_qq);
        bindWxText = findViewById(R.id.tv_bind_wx);
        bindWeiboText = findViewById(R.id.tv_bind_weibo);
        changeMobileText = findViewById(R.id.tv_change_mobile);
        bindPhoneText = findViewById(R.id.tv_bind_phone);
        qqLine = findViewById(R.id.line_qq);
        weiboLine = findViewById(R.id.line_weibo);
        addressLayout = findViewById(R.id.ll_address);
        authLayout = findViewById(R.id.ll_auth);
        companyAuthLayout = findViewById(R.id.ll_company_auth);
        institutionAuthLayout = findViewById(R.id.ll_institution_auth);
        authLine = findViewById(R.id.line_auth);
        authLine1 = findViewById(R.id.line_auth_1);
    }

    /**
     * Every clickable row reports to this activity's onClick, which picks the action by view id.
     */
    private void setListeners() {
        changePasswordLayout.setOnClickListener(this);
        bindMobileLayout.setOnClickListener(this);
        bindQqLayout.setOnClickListener(this);
        bindWxLayout.setOnClickListener(this);
        bindWeiboLayout.setOnClickListener(this);
        settingPayLayout.setOnClickListener(this);
        findPayLayout.setOnClickListener(this);
        manageAddressLayout.setOnClickListener(this);
        personAuthLayout.setOnClickListener(this);
        companyAuthCenterLayout.setOnClickListener(this);
        institutionAuthLayout.setOnClickListener(this);
        payLayout.setOnClickListener(this);
    }

    public final void onLayoutReady() {
    }


    /**
     * Decides row visibility from the base settings singleton and from the has_qq, has_weixin and
     * has_weibo string resources, which switch each login platform on or off.
     */
    private void initView() {
        // The pay row is hidden when pay is not enabled (any value other than 1) or when hide-mall
        // is "1".
        if (BaseSettingUtils.getInstance().getPayEnabled() != 1) {
            payLayout.setVisibility(View.GONE);
        } else {
            if ("1".equals(BaseSettingUtils.getInstance().getHideMall())) {
                payLayout.setVisibility(View.GONE);
            } else {
                payLayout.setVisibility(View.VISIBLE);
            }
        }
        // This check runs after the one above and sets the row again. Pay mode 0 makes it visible
        // and any other mode hides it, so this result is what remains.
        if (BaseSettingUtils.getInstance().getPayMode() == 0) {
            payLayout.setVisibility(View.VISIBLE);
        } else {
            payLayout.setVisibility(View.GONE);
        }

        // Each flag is compared with the literal "false". Any other value leaves the row as the
        // layout declares it.
        if (getString(R.string.has_qq).equals("false")) {
            bindQqLayout.setVisibility(View.GONE);
            qqLine.setVisibility(View.GONE);
        }
        if (getString(R.string.has_weixin).equals("false")) {
            bindWxLayout.setVisibility(View.GONE);
            weiboLine.setVisibility(View.GONE);
        }
        if (getString(R.string.has_weibo).equals("false")) {
            bindWeiboLayout.setVisibility(View.GONE);
            weiboLine.setVisibility(View.GONE);
        }
        // When hide-mall is "1", the address and auth rows become INVISIBLE rather than GONE. They
        // keep their space in the layout but cannot be seen.
        if ("1".equals(BaseSettingUtils.getInstance().getHideMall())) {
            addressLayout.setVisibility(View.INVISIBLE);
            authLayout.setVisibility(View.INVISIBLE);
            companyAuthLayout.setVisibility(View.INVISIBLE);
            institutionAuthLayout.setVisibility(View.INVISIBLE);
            authLine.setVisibility(View.INVISIBLE);
            authLine1.setVisibility(View.INVISIBLE);
        } else {
            addressLayout.setVisibility(View.VISIBLE);
            authLayout.setVisibility(View.VISIBLE);
            companyAuthLayout.setVisibility(View.VISIBLE);
            institutionAuthLayout.setVisibility(View.VISIBLE);
            authLine.setVisibility(View.VISIBLE);
            authLine1.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows the loading view and asks isBindPhone(0) for the account data. onAfter dismisses the
     * loading view. On failure or another return code, userData and the phone row are left as they
     * were. This method also runs again on each BindRefreshEvent.
     */
    private void checkPhoneBound() {
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        ApiClient.getInstance().create(UserService.class).isBindPhone(0).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable throwable, int status) {

            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> rst, int status) {

            }

            @Override
            public void onAfter() {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> rst) {
                // The fetched phone is written into the session, and userData takes this response
                // so the row below and the phone-dependent entries use the fresh phone.
                String phone = rst.getData().getPhone();
                // The session and userData both take this response, so onResume and the click
                // branches read the same phone.
                UserSession.getInstance().setPhone(phone);
                userData = rst.getData();
                // With a phone, the change entry and the masked number are shown. With an empty
                // phone, the bind entry is shown and the number text is cleared.
                if (userData != null && !TextUtils.isEmpty(userData.getPhone())) {
                    changeMobileText.setVisibility(View.VISIBLE);
                    bindMobileText.setVisibility(View.GONE);
                    mobileText.setText(StringUtils.maskPhone(userData.getPhone()));
                } else {
                    changeMobileText.setVisibility(View.GONE);
                    bindMobileText.setVisibility(View.VISIBLE);
                    mobileText.setText("");
                }
            }
        });
    }

    /**
     * Called from getData once the binding flags have loaded. It stores the institution auth
     * entity that the ll_institution_auth click opens. On failure, authList stays null and that
     * row does nothing.
     */
    public final void loadAuthList() {
        ApiClient.getInstance().create(UserService.class).institutionAuthInfo().enqueue(new ApiCallback<BaseEntity<AuthListEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<AuthListEntity>> call, Throwable throwable, int status) {


            }

            @Override
            public void onOtherRet(BaseEntity<AuthListEntity> rst, int status) {

            }

            @Override
            public void onAfter() {
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
            }

            @Override
            public void onSuc(BaseEntity<AuthListEntity> rst) {
                authList = rst.getData();
                if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
            }
        });
    }


    /**
     * Loads which third-party platforms are bound. On a network failure or an unexpected return
     * code, the loading view shows the failure, and tapping it calls getData again. On success,
     * the loading view stays up until loadAuthList ends, except when no data came back, in which
     * case it is dismissed here.
     */
    private void getData() {
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        ApiClient.getInstance().create(WithdrawalApi.class).getBindThird().enqueue(new ApiCallback<BaseEntity<BindThirdEntity.BindThirdData>>() {
            @Override
            public void onFail(Call<BaseEntity<BindThirdEntity.BindThirdData>> call, Throwable throwable, int status) {
                // The retry listener is attached again on each failure and reruns the whole
                // request, including the chained loadAuthList.
                if (mLoadingView != null) {
                    mLoadingView.showFailed(status);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData();
                        }
                    });
                }

            }

            @Override
            public void onOtherRet(BaseEntity<BindThirdEntity.BindThirdData> rst, int status) {

                if (mLoadingView != null) {
                    // The first argument is false and the second is the server's ret code; the
                    // loading view receives both when the server answers with a code other than
                    // success.
                    mLoadingView.showRetFailed(false, rst.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onSuc(BaseEntity<BindThirdEntity.BindThirdData> rst) {
                if (rst.getData() != null) {
                    BindThirdEntity.BindThirdData data = rst.getData();
                    // A platform counts as bound only when the server reports 1 and its has_*
                    // resource is "true". For example, wechat 1 with has_weixin "false" leaves
                    // wxBindState at 0. Flags are only raised here and never cleared, so unbound
                    // buttons keep their layout state.
                    if (data.getQq() == 1 && getString(R.string.has_qq).equals("true")) {
                        qqBindState = 1;
                        updateBindButton(bindQqText, STATE_BOUND);
                    }
                    if (data.getWechat() == 1 && getString(R.string.has_weixin).equals("true")) {
                        wxBindState = 1;
                        updateBindButton(bindWxText, STATE_BOUND);
                    }
                    if (data.getWeibo() == 1 && getString(R.string.has_weibo).equals("true")) {
                        weiboBindState = 1;
                        updateBindButton(bindWeiboText, STATE_BOUND);
                    }
                    // The auth-list request starts only after a non-null binding result; its
                    // callbacks take over dismissing the loading view.
                    loadAuthList();
                } else if (mLoadingView != null) {
                    mLoadingView.dismissLoadingView();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (userData == null) {
            userData = UserSession.getInstance().getUserData();
        }
        if (userData != null && !TextUtils.isEmpty(userData.getPhone())) {
            changeMobileText.setVisibility(View.VISIBLE);
            bindMobileText.setVisibility(View.GONE);
            mobileText.setText(StringUtils.maskPhone(userData.getPhone()));
        }
    }

    @Override
    public void onDestroy() {
        // The login helper is released only if it was set. The bus is unregistered after
        // super.onDestroy, so events keep arriving up to that point.
        if (loginTaskHelper != null) {
            loginTaskHelper.release();
        }
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    /**
     * Any login event closes this screen.
     */
    public void onEvent(LoginEvent event) {
        finish();
    }

    /**
     * A bind refresh reruns the phone check, so userData and the phone row pick up a phone that
     * was newly bound or changed elsewhere.
     */
    public void onEvent(BindRefreshEvent refreshEvent) {
        checkPhoneBound();
    }

    /**
     * The platform string picks the row: "qq" and "wechat" match exactly, and any other value is
     * treated as Weibo. The flag is set to 1 before the button is redrawn, so the next click on
     * that row goes to the unbind flow.
     */
    public void onEvent(BindSuccessEvent bindEvent) {
        String platform = bindEvent.getPlatform();
        if (platform.equals("qq")) {
            qqBindState = 1;
            updateBindButton(bindQqText, STATE_BOUND);
        } else if (platform.equals("wechat")) {
            wxBindState = 1;
            updateBindButton(bindWxText, STATE_BOUND);
        } else {
            weiboBindState = 1;
            updateBindButton(bindWeiboText, STATE_BOUND);
        }
    }

    /**
     * A third-party login completed in the web view is turned into a binding through
     * ThirdPartyBindUtils. Success follows the same platform mapping as BindSuccessEvent, and
     * failure shows the message as a toast.
     */
    public void onEvent(Webview_ThirdWebLoginEvent event) {
        ThirdPartyBindUtils.bindByWebLogin(event, new ThirdPartyBindUtils.BindCallback() {
            @Override
            public void onSuccess(String platform, String openId, String accessToken) {
                if (platform.equals("qq")) {
                    qqBindState = 1;
                    updateBindButton(bindQqText, STATE_BOUND);
                } else if (platform.equals("wechat")) {
                    wxBindState = 1;
                    updateBindButton(bindWxText, STATE_BOUND);
                } else {
                    weiboBindState = 1;
                    updateBindButton(bindWeiboText, STATE_BOUND);
                }
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_change_password:
                startActivity(new Intent(mContext, ChangePasswordActivity.class));
                break;
            // Pay settings require a bound phone. With a phone the pay settings screen opens;
            // without one, a two-button dialog offers to go and bind a phone.
            case R.id.ll_setting_pay:
                if (userData == null) {
                    Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!TextUtils.isEmpty(userData.getPhone())) {
                    NavigationUtils.gotoPaySetting(mContext);
                } else {
                    if (twoButtonDialog == null) {
                        twoButtonDialog = new Custom2btnDialog(mContext);
                    }
                    twoButtonDialog.showDialog("还没有绑定手机号，是否立即去绑定？", "去绑定", "取消");
                    twoButtonDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                            NavigationUtils.gotoBindPhone(mContext);
                        }
                    });
                    twoButtonDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                        }
                    });
                }
                break;
            // This row runs the same check as ll_setting_pay and, with a phone, opens the same pay
            // settings screen.
            case R.id.ll_find_pay:
                if (userData == null) {
                    Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!TextUtils.isEmpty(userData.getPhone())) {
                    NavigationUtils.gotoPaySetting(mContext);
                } else {
                    if (twoButtonDialog == null) {
                        twoButtonDialog = new Custom2btnDialog(mContext);
                    }
                    twoButtonDialog.showDialog("还没有绑定手机号，是否立即去绑定？", "去绑定", "取消");
                    twoButtonDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                            NavigationUtils.gotoBindPhone(mContext);
                        }
                    });
                    twoButtonDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.ll_manage_address:
                // 管理地址
                startActivity(new Intent(mContext, ManageShippingAddressActivity.class));
                break;

            // With no phone, this opens the bind-phone flow. With a phone, it opens the
            // verification screen that comes before changing it.
            case R.id.ll_bind_mobile:
                if (userData == null) {
                    Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(userData.getPhone())) {
                    NavigationUtils.gotoBindPhone(mContext);
                } else {
                    startActivity(new Intent(mContext, VerifyBindPhoneActivity.class));
                }
                break;

            case R.id.ll_bind_qq:
                // A flag of 0 starts the platform bind. Any other value goes to the unbind flow
                // below.
                if (qqBindState == 0) {

                    ThirdPartyBindUtils.bindQq(this, new ThirdPartyBindUtils.BindCallback() {

                        @Override
                        public void onSuccess(String platform, String openId, String accessToken) {
                            qqBindState = 1;
                            updateBindButton(bindQqText, STATE_BOUND);
                        }

                        @Override
                        public void onFailure(String msg) {
                            // An empty failure message falls back to a fixed QQ failure text. The
                            // WeChat branch shows nothing for an empty message, and the Weibo
                            // branch toasts it as given.
                            if (!TextUtils.isEmpty(msg)) {
                                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, "qq绑定失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    if (unbindDialog == null) {
                        unbindDialog = new BaseConfirmDialog(mContext);
                    }

                    // This check comes after the dialog is created, so the dialog exists even when
                    // the branch returns here.
                    if (userData == null) {
                        Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Unbinding is refused when the account has no phone and this is its only
                    // bound platform; the dialog offers to bind a phone instead. Example: qq 1,
                    // weibo 0, wx 0 with an empty phone gives a sum of 1 and takes this path. With
                    // a phone, or with two platforms bound, the normal confirmation follows.
                    if (TextUtils.isEmpty(userData.getPhone()) && (qqBindState + weiboBindState + wxBindState) == 1) {
                        unbindDialog.showDialog("解绑账号", "解绑后，你将不能再用QQ登录，如要解绑，请先绑定手机号，立即去绑定？", "确定", "取消");
                        unbindDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                unbindDialog.dismiss();
                                NavigationUtils.gotoBindPhone(mContext);
                            }
                        });
                        unbindDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                unbindDialog.dismiss();
                            }
                        });
                        return;
                    }

                    unbindDialog.showDialog("解绑账号", "解绑后，你将不能再用QQ登录这个账号哦~要继续解绑吗？", "确定", "取消");
                    unbindDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            unbindDialog.dismiss();
                            // The button is disabled and shows the unbinding state while the
                            // request runs. On success the state returns to 0 and the button to
                            // unbound; on failure a toast is shown and the button returns to bound.
                            updateBindButton(bindQqText, STATE_UNBINDING);
                            ThirdPartyBindUtils.unbindQq(new ThirdPartyBindUtils.BindCallback() {
                                @Override
                                public void onSuccess(String platform, String openId, String accessToken) {
                                    qqBindState = 0;
                                    updateBindButton(bindQqText, STATE_UNBOUND);
                                }

                                @Override
                                public void onFailure(String msg) {
                                    updateBindButton(bindQqText, STATE_BOUND);
                                    Toast.makeText(SettingAccountActivity.this, msg, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                    unbindDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            unbindDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.ll_bind_weibo:
                // Weibo follows the same bind, guard and unbind steps as QQ, with Weibo texts and
                // the weiboBindState flag.
                if (weiboBindState == 0) {

                    ThirdPartyBindUtils.bindWeibo(this, new ThirdPartyBindUtils.BindCallback() {
                        @Override
                        public void onSuccess(String platform, String openId, String accessToken) {
                            weiboBindState = 1;
                            updateBindButton(bindWeiboText, STATE_BOUND);
                        }

                        @Override
                        public void onFailure(String msg) {
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    if (unbindDialog == null) {
                        unbindDialog = new BaseConfirmDialog(mContext);
                    }

                    if (userData == null) {
                        Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (TextUtils.isEmpty(userData.getPhone()) && (qqBindState + weiboBindState + wxBindState) == 1) {
                        unbindDialog.showDialog("解绑账号", "解绑后，你将不能再用微博登录，如要解绑，请先绑定手机号，立即去绑定？", "确定", "取消");
                        unbindDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                unbindDialog.dismiss();
                                NavigationUtils.gotoBindPhone(mContext);
                            }
                        });
                        unbindDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                unbindDialog.dismiss();
                            }
                        });
                        return;
                    }

                    unbindDialog.showDialog("解绑账号", "解绑后，你将不能再用微博登录这个账号哦~要继续解绑吗？", "确定", "取消");
                    unbindDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            unbindDialog.dismiss();
                            // The button shows the unbinding state until the request returns.
                            // Success sets the flag back to 0 and the button to unbound, while
                            // failure restores the bound button and toasts the message.
                            updateBindButton(bindWeiboText, STATE_UNBINDING);
                            ThirdPartyBindUtils.unbindWeibo(new ThirdPartyBindUtils.BindCallback() {
                                @Override
                                public void onSuccess(String platform, String openId, String accessToken) {
                                    weiboBindState = 0;
                                    updateBindButton(bindWeiboText, STATE_UNBOUND);
                                }

                                @Override
                                public void onFailure(String msg) {
                                    updateBindButton(bindWeiboText, STATE_BOUND);
                                    Toast.makeText(SettingAccountActivity.this, msg, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                    unbindDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            unbindDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.ll_bind_wx:
                // WeChat follows the same bind, guard and unbind steps as QQ, using wxBindState
                // and the WeChat calls of ThirdPartyBindUtils.
                if (wxBindState == 0) {

                    ThirdPartyBindUtils.bindWechat(this, new ThirdPartyBindUtils.BindCallback() {
                        @Override
                        public void onSuccess(String platform, String openId, String accessToken) {
                            wxBindState = 1;
                            updateBindButton(bindWxText, STATE_BOUND);
                        }

                        @Override
                        public void onFailure(String msg) {
                            if (!TextUtils.isEmpty(msg)) {
                                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    if (unbindDialog == null) {
                        unbindDialog = new BaseConfirmDialog(mContext);
                    }

                    if (userData == null) {
                        Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (TextUtils.isEmpty(userData.getPhone()) && (qqBindState + weiboBindState + wxBindState) == 1) {
                        unbindDialog.showDialog("解绑账号", "解绑后，你将不能再用微信号登录，如要解绑，请先绑定手机号，立即去绑定？", "确定", "取消");
                        unbindDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                unbindDialog.dismiss();
                                NavigationUtils.gotoBindPhone(mContext);
                            }
                        });
                        unbindDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                unbindDialog.dismiss();
                            }
                        });
                        return;
                    }

                    unbindDialog.showDialog("解绑账号", "解绑后，你将不能再用微信号登录这个账号哦~要继续解绑吗？", "确定", "取消");
                    unbindDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            unbindDialog.dismiss();
                            // As in the QQ and Weibo branches, the flag is cleared only after a
                            // successful unbind, so a failed request leaves the platform counted
                            // as bound.
                            updateBindButton(bindWxText, STATE_UNBINDING);
                            ThirdPartyBindUtils.unbindWechat(new ThirdPartyBindUtils.BindCallback() {
                                @Override
                                public void onSuccess(String platform, String openId, String accessToken) {
                                    wxBindState = 0;
                                    updateBindButton(bindWxText, STATE_UNBOUND);
                                }

                                @Override
                                public void onFailure(String msg) {
                                    updateBindButton(bindWxText, STATE_BOUND);
                                    Toast.makeText(SettingAccountActivity.this, msg, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                    unbindDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            unbindDialog.dismiss();
                        }
                    });
                }
                break;
            // 商家 个人认证
            case R.id.ll_person_auth_center:
                startActivity(new Intent(mContext, AuthApplyListActivity.class));
                break;
            case R.id.ll_company_auth_center:
                // This opens the same list screen as the personal auth row but adds extra TYPE
                // with value 3.
                Intent companyIntent = new Intent(mContext, AuthApplyListActivity.class);
                companyIntent.putExtra("TYPE", 3);
                startActivity(companyIntent);
                break;
            case R.id.ll_institution_auth:
                // Does nothing until loadAuthList has stored the entity. After that, it opens the
                // entity's direct target through ActivityLauncher with the flag true.
                if (authList != null) {
                    ActivityLauncher.openDirect(mContext, authList.getDirect(), true);
                }
                break;
        }
    }

    /**
     * Maps a state constant to the label's enabled flag, background and text. Binding and
     * unbinding disable the label. Any value other than 0, 1 or 2 is drawn as unbinding. The
     * binding flags are not touched here, so callers set them separately.
     */
    public void updateBindButton(TextView textView, int state) {
        if (state == STATE_UNBOUND) {
            textView.setEnabled(true);
            textView.setBackgroundResource(R.drawable.corner_green_25);
            textView.setText("绑定");
        } else if (state == STATE_BINDING) {
            textView.setEnabled(false);
            textView.setBackgroundResource(R.drawable.corner_green_25);
            textView.setText("绑定中");
        } else if (state == STATE_BOUND) {
            textView.setEnabled(true);
            textView.setBackgroundResource(R.drawable.corner_gray_25);
            textView.setText("已绑");
        } else {
            textView.setEnabled(false);
            textView.setBackgroundResource(R.drawable.corner_gray_25);
            textView.setText("解绑中");
        }
    }

    /**
     * Redraws the button of each enabled platform from its 0/1 flag: 1 shows bound and anything
     * else shows unbound. Platforms whose has_* resource is not "true" are left unchanged.
     */
    public final void restoreBindStates() {
        if (getString(R.string.has_qq).equals("true")) {
            if (qqBindState == 1) {
                updateBindButton(bindQqText, STATE_BOUND);
            } else {
                updateBindButton(bindQqText, STATE_UNBOUND);
            }
        }
        if (getString(R.string.has_weixin).equals("true")) {
            if (wxBindState == 1) {
                updateBindButton(bindWxText, STATE_BOUND);
            } else {
                updateBindButton(bindWxText, STATE_UNBOUND);
            }
        }
        if (getString(R.string.has_weibo).equals("true")) {
            if (weiboBindState == 1) {
                updateBindButton(bindWeiboText, STATE_BOUND);
            } else {
                updateBindButton(bindWeiboText, STATE_UNBOUND);
            }
        }
    }
}
