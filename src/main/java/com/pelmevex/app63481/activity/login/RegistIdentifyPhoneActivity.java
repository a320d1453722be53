/*
 * Runs the registration step that takes a phone number and, when the server switches it on, an
 * image captcha, then asks the server to send an SMS verification code. init picks a layout from
 * the configured login style and binds the views. It waits for base settings if needed, then
 * startRegistFlow sets up views and listeners and fetches the captcha state; getTip loads an
 * optional tip at the same time. The captcha response fills sessKey and captchaState, which the
 * text watchers, submitPhone and sendSmsCode all read. A ret of 0 opens RegistFillCodeActivity
 * with the phone and finishes; 705 offers the login page. Event-bus events update the country code
 * or refresh the captcha.
 */
package com.pelmevex.app63481.activity.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.entity.login.CountryDetailEntity;
import com.pelmevex.app63481.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app63481.util.ActivityEventRegistry;
import com.pelmevex.app63481.util.AgreementLinkHelper;
import com.pelmevex.app63481.util.AppNavigator;
import com.pelmevex.app63481.util.BackgroundUtils;
import com.pelmevex.app63481.util.PhoneNumberUtils;
import com.pelmevex.app63481.wedgit.WarningView;
import com.pelmevex.app63481.wedgit.BindPhoneDialog;
import com.pelmevex.app63481.wedgit.dialog.BindConfirmDialog;
import com.qianfanyun.base.apiservice.InitService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingObserver;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.util.NumberValidator;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.StringUtils;

import network.ApiClient;

import callback.ApiCallback;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Call;

import event.AccountChangedEvent;

import dialog.DialogFactory;

/**
 * 注册：输入手机号码并获取短信验证码
 */
public class RegistIdentifyPhoneActivity extends BaseActivity {

    /**
     * ButterKnife.bind in init injects these views, so they are null until setContentView and bind
     * have both run.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.warningview)
    WarningView mWarningView;
    @BindView(R.id.next)
    VariableStateButton next;
    @BindView(R.id.rl_select_country)
    RelativeLayout rl_select_country;
    @BindView(R.id.rl_national_phone)
    RelativeLayout rl_national_phone;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.et_national_phone)
    EditText mPhoneEditText;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.tv_country_code)
    TextView tv_country_code;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_des_privacy)
    TextView tv_des_privacy;
    @BindView(R.id.iv_isselect_privacy_register)
    ImageView iv_isselect_privacy;
    @BindView(R.id.giv_bg)
    ImageView givBg;

    /**
     * 带边框样式
     */
    public LinearLayout llPhone;//带边底框输入手机号布局
    /**
     * These bordered-style views are looked up only when loginStyle is "1" and stay null
     * otherwise; each use below sits behind a loginStyle "1" check for that reason.
     */
    public TextView tvPhone;
    public View vEditNum;
    public View vEditCode;
    public View vEditNnum;
    public View lineEditCode;

    /**
     * Created in initView and reused for the "phone already registered" prompt shown on ret 705.
     */
    public BindPhoneDialog tipDialog;

    /**
     * Created lazily on the first sendSmsCode call and reused on later sends; onAfter dismisses
     * it.
     */
    public ProgressDialog progressDialog;
    /**
     * Holds the most recent error alert so the delayed handler message can dismiss it.
     */
    public AlertDialog alertDialog;
    public static final int PHONE_LENGTH = 11;
    /**
     * 验证码位数
     */
    public static final int CODE_LENGTH = 6;
    /**
     * 验证码倒计时时间
     */
    public static final int COUNTDOWN_SECONDS = 60;
    /**
     * Filled by submitPhone from whichever phone field matches phoneMode, trimmed.
     */
    public String phoneNumber;
    /**
     * Taken from base settings in initView: 1 shows the country selector and mPhoneEditText, any
     * other value shows etPhone alone.
     */
    public int phoneMode;
    /**
     * Set from the server's open flag in the captcha response; 1 makes the captcha field required
     * in submitPhone and in the watchers that enable next.
     */
    public int captchaState = 0;// 验证码开启状态 0 关闭 1 开启
    /**
     * Toggled by the privacy icon; when false, pressing next first goes through a confirm dialog.
     */
    public boolean privacySelected = false;// 是否已勾选隐私协议
    /**
     * Digits only, without "+": a prefix of "+852" is stored as "852". Set from settings or from a
     * chosen country and passed to PhoneNumberUtils.isValidPhone.
     */
    public String countryCode = CN_CODE;
    /**
     * Returned by each captcha response and sent back on captcha refreshes and with the SMS
     * request; it starts empty.
     */
    public String sessKey = "";
    /**
     * Defaults to "2"; only "1" selects the bordered layout and its extra views.
     */
    public String loginStyle = "2";
    public static final String CN_CODE = "86";

    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    public static final String KEY_TYPE = "type";
    public static final String KEY_UNIONID = "unionid";

    /**
     * A message with what == 1 closes the current alertDialog; sendSmsCode posts one 2000 ms after
     * showing an error alert, and onDestroy clears any that are still pending.
     */
    public Handler dismissHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                if ((msg.what == 1) && (alertDialog != null)) {
                    alertDialog.dismiss();
                }
            }
        }
    };

    /**
     * 输入手机号码
     */
    @Override
    public void init(Bundle savedInstanceState) {
        // The config chain is read inside try so that any exception while reading it falls back to
        // the default layout.
        try {
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login != null) {
                loginStyle = login.getStyle();
                if (loginStyle.equals("1")) {
                    setContentView(R.layout.activity_regist_nobg);
                    llPhone = findViewById(R.id.ll_phone);
                    tvPhone = findViewById(R.id.tv_phone);
                    vEditNum = findViewById(R.id.v_edit_num);
                    lineEditCode = findViewById(R.id.line_edit_code);
                    vEditNnum = findViewById(R.id.v_edit_nnum);
                    vEditCode = findViewById(R.id.v_edit_code);
                } else {
                    setContentView(R.layout.activity_regist);
                }
            } else {
                setContentView(R.layout.activity_regist);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setContentView(R.layout.activity_regist);
        }

        // The layout must be set before ButterKnife.bind, because the chosen layout decides which
        // bound views exist.
        setSlideBack();

        ButterKnife.bind(this);
        // The guard avoids a second registration; the bus delivers CountryDetailEntity and
        // AccountChangedEvent to the onEvent methods.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        // The view setup needs phone mode and prefix from base settings. If they are loaded, setup
        // starts now; otherwise a loading view, whose back button finishes the screen, is shown
        // until the observer fires.
        if (BaseSettingUtils.getInstance().isLoaded()) {
            startRegistFlow();
        } else {
            mLoadingView.setOnBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }, 0);
            mLoadingView.showLoading(false);
            BaseSettingUtils.getInstance().addObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isSuc) {
                    mLoadingView.dismissLoadingView();
                    mLoadingView.resetView();
                    startRegistFlow();
                }
            });
        }
        // The tip request does not wait for base settings and runs alongside the setup flow.
        getTip(this);
    }

    /**
     * initView must run before setListener, because it sets phoneMode and the length filters the
     * watchers work with. The loading view is then shown again; the captcha callback either
     * dismisses it (onSuc, onOtherRet) or turns it into a failed view with retry (onFail). The
     * first request sends an empty key.
     */
    private void startRegistFlow() {
        initView();
        setListener();
        mLoadingView.showLoading(false);
        getAllowOpenImageVerify_v5("");
        updateTexts();
    }

    /**
     * Opens LoginActivity with check_login set to false; sendSmsCode calls this when the number is
     * already registered.
     */
    private void openLoginPage() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("check_login", false);
        startActivity(intent);
    }

    /**
     * Checks run in order and stop at the first failure: empty number, then validity against
     * countryCode, then a missing captcha when captchaState is 1. A non-empty prefix label is
     * joined with a space: "+1" and "5551234" send "+1 5551234". That same string later becomes
     * regist_phone.
     */
    private void submitPhone() {
        if (phoneMode == 1) {
            phoneNumber = mPhoneEditText.getText().toString().trim();
        } else {
            phoneNumber = etPhone.getText().toString().trim();
        }
        if (StringUtils.isEmpty(phoneNumber)) {
            mWarningView.showWarning(getResources().getString(R.string.input_phone));
            return;
        }
        if (!PhoneNumberUtils.isValidPhone(countryCode, phoneNumber)) {
            mWarningView.showWarning(getString(R.string.mobile_num_no_full));
            return;
        }
        if (captchaState == 1) {
            if (StringUtils.isEmpty(et_check.getText().toString())) {
                mWarningView.showWarning(getResources().getString(R.string.input_image_code));
                return;
            }
        }
        if (StringUtils.isEmpty(tv_country_code.getText().toString())) {
            sendSmsCode(phoneNumber);
        } else {
            sendSmsCode(tv_country_code.getText().toString() + " " + phoneNumber);
        }
    }

    /**
     * Titles and button text are built with String.format around resource strings. Only the hint
     * depends on loginStyle, and etPhone is switched to the phone keyboard type.
     */
    private void updateTexts() {
        tvTitle.setText(String.format("输入%s", getString(R.string.verify_phone)));
        if (loginStyle.equals("1")) {
            etPhone.setHint(getString(R.string.input_phone));
        } else {
            etPhone.setHint(getString(R.string.verify_phone));
        }
        next.setText(String.format("获取%s验证码", getString(R.string.sms)));
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Asks the server whether the image captcha is on and, if so, for a new image. The key is
     * empty on first load and sessKey on every refresh.
     */
    private void getAllowOpenImageVerify_v5(String key) {
        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", key);
        ApiClient.getInstance()
                .create(api.UserAccountService.class)
                .getImageVerifyCode(map)
                .enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int errorType) {
                        // The failed view's retry requests again with the current sessKey.
                        try {
                            if (mLoadingView != null) {
                                mLoadingView.showFailed(false, errorType);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAllowOpenImageVerify_v5(sessKey);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> t, int ret) {
                        // A non-success ret only dismisses the loading view; captchaState and the
                        // captcha row keep their previous values.
                        mLoadingView.dismissLoadingView();
                    }

                    @Override
                    public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                        try {
                            // sessKey is saved before the open flag is checked, so later SMS
                            // requests carry it even when the captcha is off.
                            sessKey = data.getData().getSessKey();
                            captchaState = data.getData().getOpen();
                            if (captchaState == 1) {
                                rl_check.setVisibility(View.VISIBLE);
                                // The JPEG data-URI prefix is stripped so only the Base64 payload
                                // is decoded; a string without that prefix is decoded unchanged.
                                String img = data.getData().getCaptcha().replace("data:image/jpeg;base64,", "");
                                byte[] decode = Base64.decode(img, Base64.DEFAULT);
                                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                                imv_check.setImageBitmap(bitmap);
                                // Tapping the image asks for a fresh captcha under the same
                                // sessKey.
                                imv_check.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAllowOpenImageVerify_v5(sessKey);
                                    }
                                });
                            } else {
                                rl_check.setVisibility(View.GONE);
                            }
                            mLoadingView.dismissLoadingView();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // Sets up visibility, length limits and the privacy icon for the current phoneMode and
        // loginStyle.
        tv_des_privacy.setText("我已阅读并同意");
        BackgroundUtils.loadLoginBackground(givBg);
        // next starts unclickable; the text watchers from setListener, or a prefilled phone, make
        // it clickable.
        next.setClickable(false);
        tipDialog = new BindPhoneDialog(mContext);
        phoneMode = BaseSettingUtils.getInstance().getPhoneMode();
        // 国家码
        if (phoneMode == 1) {
            etPhone.setVisibility(View.GONE);
            if (loginStyle.equals("1")) {
                llPhone.setVisibility(View.GONE);
                vEditNum.setVisibility(View.GONE);
            }
            // Country mode shows the selector and fills its labels from base settings; the plain
            // etPhone row is hidden.
            rl_select_country.setVisibility(View.VISIBLE);
            rl_national_phone.setVisibility(View.VISIBLE);
            tv_country.setText(BaseSettingUtils.getInstance().getCountryName());
            tv_country_code.setText(BaseSettingUtils.getInstance().getMobilePrefix());
            // countryCode keeps "86" unless settings give a non-empty prefix.
            if (!StringUtils.isEmpty(BaseSettingUtils.getInstance().getMobilePrefix())) {
                countryCode = BaseSettingUtils.getInstance().getMobilePrefix().replace("+", "");
            }
            // Both phone fields get the same length limit, derived from the settings prefix, so
            // either visible field is capped alike.
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneNumberUtils.getPhoneLength(BaseSettingUtils.getInstance().getMobilePrefix()))};
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        } else {
            etPhone.setVisibility(View.VISIBLE);
            rl_select_country.setVisibility(View.GONE);
            rl_national_phone.setVisibility(View.GONE);
            if (loginStyle.equals("1")) {
                tvPhone.setVisibility(View.VISIBLE);
                lineEditCode.setVisibility(View.GONE);
                vEditNnum.setVisibility(View.GONE);
            }
            // Outside country mode the limit comes from the China prefix.
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneNumberUtils.getPhoneLength(PhoneNumberUtils.CHINA_CODE))};
            etPhone.setFilters(filters);
            mPhoneEditText.setFilters(filters);
        }
        // Style "1" uses the plain icon; other styles tint it white. The same split is repeated
        // when the icon is toggled in onClick.
        if ("1".equals(loginStyle)) {
            iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_isselect_privacy.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected),
                    ContextCompat.getColor(mContext, R.color.white)));
        }

        // A "phone" extra fills etPhone and makes next clickable directly. The watchers are not
        // attached yet (setListener runs after initView), so this setText would not enable the
        // button by itself.
        if (getIntent() != null) {
            String phone = getIntent().getStringExtra("phone");
            if (!TextUtils.isEmpty(phone)) {
                etPhone.setText(phone);
                next.setClickable(true);
            }
        }

        //利用工具类处理实质跳转（点击分类入口进行跳转）
        AgreementLinkHelper.INSTANCE.bindAgreementLinks(tv_des_privacy, tvPrivacy, tv_service);
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this screen and starts no other page.
        finish();
    }

    @OnClick({R.id.rl_finish, R.id.tv_privacy, R.id.rl_select_country,
            R.id.iv_isselect_privacy_register, R.id.next, R.id.tv_service})
    public void onClick(View view) {
        Intent intent;
        // One handler serves all the listed clickable views; the view id picks the action.
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.iv_isselect_privacy_register:
                // Flips privacySelected and swaps the icon between selected and unselected,
                // keeping the style-specific tint.
                if (privacySelected) {
                    privacySelected = false;
                    if ("1".equals(loginStyle)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_isselect_privacy.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected),
                                ContextCompat.getColor(mContext, R.color.white)));
                    }
                } else {
                    privacySelected = true;
                    if ("1".equals(loginStyle)) {
                        iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_isselect_privacy.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected),
                                ContextCompat.getColor(mContext, R.color.white)));
                    }
                }
                break;
            case R.id.rl_select_country:
                // No result is requested here; this screen changes the country only in
                // onEvent(CountryDetailEntity).
                intent = new Intent(this, SelectCountryActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_privacy:
                AppNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                AppNavigator.openServiceAgreement(mContext);
                break;
            case R.id.next:
                // With the box unticked, BindConfirmDialog asks first and its callback goes on to
                // submitPhone; either way submitPhone runs its own validation.
                if (privacySelected) {
                    //发送短信
                    submitPhone();
                } else {
                    new BindConfirmDialog(mContext).showConfirm(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            submitPhone();
                            return null;
                        }
                    });
                }
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration with ActivityEventRegistry here is matched by unregister in onDestroy.
        super.onCreate(savedInstanceState);
        ActivityEventRegistry.getInstance().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setAppTheme() {
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(LoginActivity.getLoginStyle(this))) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }
        }
    }

    /**
     * 给文本框添加监听，验证手机号码是否可用
     */
    private void setListener() {
        // The three watchers keep next clickable only when a phone is entered and either the
        // captcha is off or a captcha has been typed.
        mPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-digit input only triggers a toast on each change; the text itself is not
                // rejected.
                boolean isChnUserName = NumberValidator.isNumeric(s.toString());
                if (!isChnUserName) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable mobile) {
                // The phone text is trimmed, so whitespace alone counts as empty and keeps next
                // unclickable.
                int phoneLength = mobile.toString().trim().length();
                if (phoneLength > 0) {
                    if (captchaState == 1) {
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }
            }
        });
        // Unlike the phone watchers, this one checks both phone fields, so either visible field
        // with text, plus a captcha, enables next.
        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int checkLength = editable.toString().trim().length();
                int phoneLength = mPhoneEditText.getText().toString().length();
                int phoneLength2 = etPhone.getText().toString().length();
                // captchaState 0 makes next clickable even with empty fields. Example with captcha
                // on: captcha "ab" and both phone fields empty gives false, so next stays
                // unclickable.
                if ((checkLength > 0 && phoneLength > 0) || (checkLength > 0 && phoneLength2 > 0) || captchaState == 0) {
                    next.setClickable(true);
                } else {
                    next.setClickable(false);
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same numeric check and toast as for mPhoneEditText, applied to the plain phone
                // field.
                boolean isChnUserName = NumberValidator.isNumeric(s.toString());
                if (!isChnUserName) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable mobile) {
                // Mirrors the mPhoneEditText watcher so that whichever field phoneMode shows
                // drives the button the same way.
                int phoneLength = mobile.toString().trim().length();
                if (phoneLength > 0) {
                    if (captchaState == 1) {
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }
            }
        });
        // The underline views exist only in the style "1" layout, so focus highlighting is wired
        // only there: the colour changes on focus and returns to the divider colour on blur.
        if (loginStyle.equals("1")) {
            mPhoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        vEditNnum.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        vEditNnum.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        vEditCode.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        vEditCode.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        vEditNum.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        vEditNum.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }

    }

    /**
     * 把手机号及验证码传过去发送短信
     */
    public final void sendSmsCode(final String phone) {
        // The captcha text is sent as typed, even when captchaState is 0.
        String code = et_check.getText().toString();
        // The dialog is built once with the sending message and only shown again on later calls.
        if (progressDialog == null) {
            progressDialog = DialogFactory.createProgressDialog(mContext);
            progressDialog.setMessage(getString(R.string.sending));
        }
        progressDialog.show();

        // The request carries the possibly prefixed phone, the captcha text, a fixed type and the
        // sessKey from the last captcha response.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("type", 0);
        map.put("sessKey", sessKey);

        ApiClient.getInstance()
                .create(api.UserAccountService.class)
                .sendVerifyCode(map)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onAfter() {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorType) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> t, int ret) {
                        /**发送验证码失败后弹窗提示**/
                        String msg = t.getText() != null ? "" + t.getText() : "";
                        // 705 shows a two-button prompt. Confirm opens the login page and finishes
                        // this screen; cancel only closes the prompt. Either way, closing it
                        // refreshes the captcha and clears mPhoneEditText and et_check.
                        if (ret == 705) {
                            if (StringUtils.isEmpty(msg)) {
                                msg = "该手机已被注册";
                            }

                            tipDialog.showWithButtons(msg, "前去登录", "取消");
                            tipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipDialog.dismiss();
                                }
                            });
                            tipDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openLoginPage();
                                    finish();
                                    tipDialog.dismiss();
                                }
                            });
                            tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    getAllowOpenImageVerify_v5(sessKey);
                                    mPhoneEditText.setText("");
                                    et_check.setText("");

                                }
                            });
                        } else if (ret != 1009) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(RegistIdentifyPhoneActivity.this);
                            builder.setMessage(msg);
                            //创建出dialog
                            alertDialog = builder
                                    .create();
                            alertDialog.show();
                            dismissHandler.sendEmptyMessageDelayed(1, 2000);
                            getAllowOpenImageVerify_v5(sessKey);
                            et_check.setText("");
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<String> data) {

                        try {
                            // Only ret 0 moves on: the phone string sent, prefix included, goes to
                            // RegistFillCodeActivity as regist_phone, and this screen finishes.
                            if (data.getRet() == 0) {

                                Intent intent = new Intent(RegistIdentifyPhoneActivity.this, RegistFillCodeActivity.class);
                                intent.putExtra("regist_phone", phone);
                                startActivity(intent);

                                finish();
                            }
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }

                    }
                });

    }

    @Override
    public void onDestroy() {
        // Undoes the bus and registry registrations from init and onCreate and drops pending
        // auto-dismiss messages, so the handler does not act on a destroyed screen.
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        ActivityEventRegistry.getInstance().unregister(this);
        dismissHandler.removeCallbacksAndMessages(null);

    }

    //回调注册页，显示选择后的国家、地区
    public void onEvent(CountryDetailEntity countryDetailEntity) {
        if (countryDetailEntity != null) {
            tv_country.setText(countryDetailEntity.getCountry());
            String countryCode = countryDetailEntity.getMobile_prefix();
            tv_country_code.setText(countryCode);
            if (!StringUtils.isEmpty(countryCode)) {
                this.countryCode = countryCode.replace("+", "");
            }

        }
    }

    // 刷新图片验证码并清空已输入的验证码
    public void onEvent(AccountChangedEvent accountChangedEvent) {
        // Any account change refreshes the captcha with the current sessKey and clears the typed
        // captcha.
        getAllowOpenImageVerify_v5(sessKey);
        et_check.setText("");
    }

    /**
     * Fetches an optional login tip. A non-empty tip is shown as HTML with newlines turned into
     * <br /> and LinkMovementMethod (set last) in effect so links are tappable. An empty tip makes
     * the view INVISIBLE, so it still takes its space. Non-success results leave tv_tip unchanged.
     */
    public void getTip(Context ctx) {
        ApiClient.getInstance()
                .create(InitService.class)
                .findPwd()
                .enqueue(new ApiCallback<BaseEntity<FindPwdEntity>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable t, int errorType) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<FindPwdEntity> t, int ret) {
                    }

                    @Override
                    public void onSuc(BaseEntity<FindPwdEntity> data) {
                        if (!TextUtils.isEmpty(data.getData().getLogin_tip())) {
                            tv_tip.setVisibility(View.VISIBLE);
                            tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                            tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                            tv_tip.setText(Html.fromHtml(data.getData().getLogin_tip().replace("\n", "<br />")));
                        } else {
                            tv_tip.setVisibility(View.INVISIBLE);
                        }

                    }
                });
    }
}
