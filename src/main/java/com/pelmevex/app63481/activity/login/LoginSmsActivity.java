/*
 * Runs the phone-number and SMS-code login screen. It picks a layout from the skin login style and
 * waits for base settings. It then asks the server whether an image captcha is needed before an
 * SMS code can be sent. Tapping get-code checks the number (and the captcha when required), may
 * ask the user to confirm the privacy terms, and sends the request; a success starts a 90-second
 * countdown that locks the get-code label. Login posts the number and SMS code, saves the returned
 * user, logs out a session that is still active, and finishes the screen; the shared fields
 * verifyState and sessKey carry the image-verify answer into the SMS request and the login-button
 * rule.
 */
package com.pelmevex.app63481.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app63481.MainTabActivity;
import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.entity.login.CountryDetailEntity;
import com.pelmevex.app63481.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app63481.util.AccountUtil;
import com.pelmevex.app63481.util.PhoneNumberUtils;
import com.pelmevex.app63481.util.LoginPageHelper;
import com.pelmevex.app63481.util.AppNavigator;
import com.pelmevex.app63481.util.BackgroundUtils;
import com.pelmevex.app63481.util.AgreementLinkHelper;
import com.pelmevex.app63481.util.ActivityEventRegistry;
import com.pelmevex.app63481.wedgit.WarningView;
import com.pelmevex.app63481.wedgit.dialog.BindConfirmDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.util.basesetting.observer.BaseSettingObserver_LoginSmsActivity;
import com.qianfanyun.base.util.DrawableUtils;
import com.qianfanyun.base.util.NavigationUtils;
import com.qianfanyun.base.util.NumberValidator;
import com.qianfanyun.base.util.UserDataSaver;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Login;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.ActivityUtils;
import com.wangjing.utilslibrary.DensityUtils;
import com.wangjing.utilslibrary.StringUtils;

import network.ApiClient;

import callback.ApiCallback;

import chat.ImLoginManager;

import api.UserAccountService;

import session.UserSession;

import dialog.DialogFactory;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Call;

/**
 * Serves as the click listener for its own views and as the observer told when base settings
 * arrive. It is also registered on the application bus in init so that onEvent receives country
 * selections, and it is unregistered in onDestroy.
 */
public class LoginSmsActivity extends BaseActivity implements View.OnClickListener, BaseSettingObserver_LoginSmsActivity {
    /**
     * Get-code label states passed to setGetCodeState: IDLE when the phone field is empty, READY
     * when it has text or a countdown has ended, and COUNTING after the server accepted an SMS
     * request.
     */
    public static final int STATE_IDLE = 1;
    public static final int STATE_READY = 2;
    public static final int STATE_COUNTING = 3;
    /**
     * Countdown length; startCountDown multiplies it by 1000, giving a 90,000 ms timer.
     */
    public static final int COUNTDOWN_SECONDS = 90;

    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.tv_regist)
    TextView tv_regist;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    @BindView(R.id.tv_get_message)
    TextView tv_get_message;
    @BindView(R.id.btn_login)
    VariableStateButton btn_login;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_check_sms)
    EditText et_check_sms;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.rl_check_sms)
    RelativeLayout rlCheckSms;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.rl_country)
    RelativeLayout rl_country;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_regist_login)
    TextView registTv;

    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;

    /**
     * Non-null only while a countdown runs, and setGetCodeState uses that as its lock, so onFinish
     * and onDestroy both reset it to null.
     */
    public CountDownTimer countDownTimer;

    public LoginPageHelper loginPageHelper;
    public Activity activity;
    public Context appContext;
    /**
     * Captcha flag from the image-verify response. It is 0 until the server answers; 1 shows the
     * captcha row and makes the image code required both for sending the SMS and for enabling
     * login.
     */
    public int verifyState = 0;
    /**
     * Session key returned by the image-verify call and sent back with each SMS request and
     * captcha refresh; it is empty for the first image-verify call.
     */
    public String sessKey = "";
    public ProgressDialog sendDialog;
    public ProgressDialog loginDialog;
    /**
     * Skin login style read in init. "1" selects the no-background layout with blue accents and
     * divider lines; any other value selects the default layout with white text. It stays "2" when
     * the config has no login entry.
     */
    public String loginStyle = "2";
    /**
     * Divider views under the three inputs. They are looked up only for style "1", so otherwise
     * they stay null; only the focus listeners that setListener installs for that style use them.
     */
    public View phoneLine;
    public View checkLine;
    public View smsLine;
    /**
     * needPrivacyCheck comes from the canStPrivacy extra (default true) and decides whether the
     * privacy checkbox is shown and whether a confirm dialog gates sending and login.
     * privacyAgreed tracks the tick.
     */
    public boolean needPrivacyCheck = false;
    public boolean privacyAgreed = false;

    /**
     * Enables the login button from the three inputs, and runs after every edit of any of them.
     * The image code counts only when verifyState is nonzero: with verifyState 1, a filled phone
     * and SMS code but an empty captcha leave the button unclickable.
     */
    private void updateLoginButtonState() {
        String phoneInput = "" + et_phone.getText().toString();
        String imageCode = "" + et_check.getText().toString();
        String smsCode = "" + et_check_sms.getText().toString();
        if (verifyState == 0) {
            if (!StringUtils.isEmpty(phoneInput) && !StringUtils.isEmpty(smsCode)) {
                btn_login.setClickable(true);
            } else {
                btn_login.setClickable(false);
            }
            return;
        }
        if (!StringUtils.isEmpty(phoneInput) && !StringUtils.isEmpty(smsCode) && !StringUtils.isEmpty(imageCode)) {
            btn_login.setClickable(true);
        } else {
            btn_login.setClickable(false);
        }
    }

    /**
     * Applies the base settings once they arrive. With international numbers on, it shows the
     * country picker with the default country and prefix, caps the phone length by that prefix,
     * and adds top margins to the login button and title. Otherwise the picker is hidden and
     * length is capped at 11, and style "1" shows a fixed label in place of a prefix.
     */
    private void applyCountrySettings() {
        if (BaseSettingUtils.getInstance().getOpenInternationalPhone() == 1) {
            rl_country.setVisibility(View.VISIBLE);
            tv_country.setText(BaseSettingUtils.getInstance().getDefaultCountry());
            tv_phone.setText(BaseSettingUtils.getInstance().getDefaultMobilePrefix());
            rl_country.setOnClickListener(this);

            LinearLayout.LayoutParams loginLp = (LinearLayout.LayoutParams) btn_login.getLayoutParams();
            loginLp.setMargins(0, DensityUtils.dp2px(this, 25f), 0, 0);
            btn_login.setLayoutParams(loginLp);
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneNumberUtils.getPhoneLength(BaseSettingUtils.getInstance().getDefaultMobilePrefix()))};
            et_phone.setFilters(filters);

            LinearLayout.LayoutParams titleLp = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
            titleLp.setMargins(0, DensityUtils.dp2px(this, 35f), 0, 0);
            tvTitle.setLayoutParams(titleLp);
            return;
        }
        rl_country.setVisibility(View.GONE);
        if (loginStyle.equals("1")) {
            tv_phone.setVisibility(View.VISIBLE);
            tv_phone.setText("手机号");
        } else {
            tv_phone.setVisibility(View.GONE);
        }
        InputFilter[] filters = {new InputFilter.LengthFilter(11)};
        et_phone.setFilters(filters);
    }

    /**
     * Creates a fresh timer that ticks once a second. The label shows whole seconds left by
     * integer division; for example, 45,600 ms remaining shows 45.
     */
    private void startCountDown() {
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000L, 1000) {
            @Override
            public void onTick(long l) {
                tv_get_message.setText(l / 1000 + "秒后重获");
            }

            @Override
            public void onFinish() {
                // Cleared before the state change because setGetCodeState ignores every call while
                // countDownTimer is non-null. In the other order the label would stay locked.
                countDownTimer = null;
                setGetCodeState(STATE_READY);
            }
        };
        countDownTimer.start();
    }

    /**
     * Asks the server to text a code. The number goes out with type 2 and the sessKey from the
     * image-verify call; captcha is null when no image code is required. The send dialog shown by
     * sendVerifyCode is dismissed in onAfter.
     */
    private void requestSmsCode(String phone, String captcha) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", captcha);
        params.put("type", 2);
        params.put("sessKey", sessKey);

        ApiClient.getInstance().create(UserAccountService.class)
                .sendVerifyCode(params)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> entity) {
                        try {
                            // Only ret 0 starts the countdown; on any other outcome the get-code
                            // label stays clickable.
                            if (entity.getRet() == 0) {
                                setGetCodeState(STATE_COUNTING);
                            }
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter() {
                        if (sendDialog != null && sendDialog.isShowing()) {
                            sendDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int code) {
                        // 709: the phone number has no account yet
                        if (code == 709) {
                            // Passes true so the register screen receives the typed number as its
                            // phone extra.
                            gotoRegister(true);
                            return;
                        }
                        // On any other error code, a new captcha image is fetched with the current
                        // sessKey when verifyState is 1. The typed image code is cleared in every
                        // case.
                        if (verifyState == 1) {
                            isAllowOpenImageVerify_v5(sessKey);
                        }
                        et_check.setText("");
                    }
                });
    }

    /**
     * Checks the input and sends an SMS request. International mode joins prefix and number with a
     * space, so prefix "+1" and number "5550100" give "+1 5550100"; domestic mode checks the bare
     * number against the China code. An invalid number, or a missing required captcha, shows a
     * warning and sends nothing.
     */
    private void sendVerifyCode() {
        String mobileWithCode;
        String mobilePrefix;
        if (BaseSettingUtils.getInstance().getOpenInternationalPhone() == 1) {
            mobileWithCode = tv_phone.getText().toString().trim() + " " + et_phone.getText().toString().trim();
            mobilePrefix = tv_phone.getText().toString().trim();
            if (!PhoneNumberUtils.isValidPhone(mobilePrefix, et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            mobileWithCode = et_phone.getText().toString().trim();
            if (!PhoneNumberUtils.isValidPhone(PhoneNumberUtils.CHINA_CODE, et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }

        String captcha = null;
        if (verifyState == 1) {
            captcha = et_check.getText().toString();
            if (StringUtils.isEmpty(captcha)) {
                warningView.showWarning(getResources().getString(R.string.check_verify_code));
                return;
            }
        }

        // Clearing the SMS field also makes the login button unclickable, through its watcher,
        // until the new code is typed.
        sendDialog.show();
        et_check_sms.setText("");
        requestSmsCode(mobileWithCode, captcha);
    }

    /**
     * Must run after ButterKnife.bind in init because it touches the bound button and label. Login
     * starts disabled and the label starts IDLE.
     */
    private void initDialogsAndState() {
        btn_login.setClickable(false);
        sendDialog = DialogFactory.createProgressDialog(this);
        sendDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sendDialog.setMessage(getString(R.string.sending));
        loginDialog = DialogFactory.createProgressDialog(this);
        loginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginDialog.setMessage("正在登录");
        setGetCodeState(STATE_IDLE);
    }

    /**
     * Locks or unlocks the phone and image-code fields and the register and forget links while a
     * login request is in flight. submitLogin disables them and the login failure callbacks enable
     * them again.
     */
    private void setInputsEnabled(boolean enabled) {
        try {
            if (enabled) {
                et_phone.setEnabled(true);
                tv_regist.setEnabled(true);
                tv_forget.setEnabled(true);
                et_check.setEnabled(true);
                return;
            }
            et_phone.setEnabled(false);
            et_check.setEnabled(false);
            tv_regist.setEnabled(false);
            tv_forget.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restyles the get-code label for a state, with colours that depend on loginStyle. COUNTING
     * also starts the timer; because of the guard below, a second COUNTING during a countdown
     * starts no second timer.
     */
    private void setGetCodeState(int state) {
        // The button state is left alone while a countdown is running
        if (countDownTimer != null) {
            return;
        }
        switch (state) {
            case STATE_IDLE:
                tv_get_message.setClickable(true);
                if (loginStyle.equals("1")) {
                    tv_get_message.setTextColor(Color.parseColor("#4c9ee8"));
                } else {
                    tv_get_message.setTextColor(Color.parseColor("#99FFFFFF"));
                }
                tv_get_message.setText(R.string.get_sms_code);
                return;
            case STATE_READY:
                tv_get_message.setClickable(true);
                tv_get_message.setTextColor(Color.parseColor("#507daf"));
                tv_get_message.setText(R.string.get_sms_code);
                return;
            case STATE_COUNTING:
                tv_get_message.setClickable(false);
                if (loginStyle.equals("1")) {
                    tv_get_message.setTextColor(Color.parseColor("#554c9ee8"));
                } else {
                    tv_get_message.setTextColor(Color.WHITE);
                }
                // Initial text, shown until the timer's first tick replaces it.
                tv_get_message.setText("90秒后重获");
                startCountDown();
                return;
            default:
                return;
        }
    }

    /**
     * When this is the only activity left, the main tab screen is started first so that closing
     * the login leaves the app open. Result 1001 is set for a caller that started this screen for
     * a result.
     */
    private void finishActivity() {
        if (ActivityUtils.isLastActivity()) {
            startActivity(new Intent(this, MainTabActivity.class));
        }
        setResult(1001);
        activity.finish();
    }

    /**
     * Wires clicks and input watchers. The phone and image-code watchers reset the get-code label
     * to READY or IDLE depending on whether the phone field is filled; setGetCodeState ignores
     * those calls during a countdown.
     */
    private void setListener() {
        tv_regist.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_password_login.setOnClickListener(this);
        registTv.setOnClickListener(this);
        tv_get_message.setOnClickListener(this);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only warns; the non-numeric text stays in the field.
                if (!NumberValidator.isNumeric(charSequence.toString())) {
                    Toast.makeText(appContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtils.isEmpty(editable.toString())) {
                    setGetCodeState(STATE_READY);
                } else {
                    setGetCodeState(STATE_IDLE);
                }
                updateLoginButtonState();
            }
        });
        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtils.isEmpty(et_phone.getText().toString())) {
                    setGetCodeState(STATE_READY);
                } else {
                    setGetCodeState(STATE_IDLE);
                }
                updateLoginButtonState();
            }
        });
        et_check_sms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateLoginButtonState();
            }
        });
        // The divider lines exist only in the style "1" layout, so the focus colour listeners are
        // attached only for that style.
        if (loginStyle.equals("1")) {
            et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        phoneLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        phoneLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        checkLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        checkLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check_sms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        smsLine.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        smsLine.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    /**
     * Checks the input and starts an SMS login. mobilePrefix is empty in domestic mode, and
     * mobileWithCode uses the same prefix-space-number form as sendVerifyCode. After the number
     * check, an empty number or code, or a true from AccountUtil.interceptLogin, stops the login.
     */
    public final void submitLogin() {
        final String mobileWithCode;
        final String mobilePrefix;
        if (BaseSettingUtils.getInstance().getOpenInternationalPhone() == 1) {
            mobilePrefix = tv_phone.getText().toString().trim();
            mobileWithCode = mobilePrefix + " " + et_phone.getText().toString().trim();
        } else {
            mobileWithCode = et_phone.getText().toString().trim();
            mobilePrefix = "";
        }
        if (BaseSettingUtils.getInstance().getOpenInternationalPhone() == 1) {
            if (!PhoneNumberUtils.isValidPhone(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else if (!PhoneNumberUtils.isValidPhone(PhoneNumberUtils.CHINA_CODE, et_phone.getText().toString())) {
            warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
            return;
        }

        final String smsCode = et_check_sms.getText().toString();
        if (StringUtils.isEmpty(mobileWithCode)) {
            warningView.showWarning("手机号不能为空！");
            return;
        }
        if (StringUtils.isEmpty(smsCode)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }
        if (AccountUtil.interceptLogin(appContext, mobileWithCode)) {
            return;
        }
        // The privacy terms have to be accepted in the dialog before logging in
        if (needPrivacyCheck && !privacyAgreed) {
            // Confirming runs the same steps as the direct path below. privacyAgreed is not
            // changed here, unlike on the get-code path.
            new BindConfirmDialog(mContext).showConfirm(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    setInputsEnabled(false);
                    loginDialog.show();
                    loginWithSms(mobileWithCode, smsCode, mobilePrefix, tv_country.getText().toString());
                    return null;
                }
            });
            return;
        }
        // Inputs are locked and the dialog is shown before the request; loginWithSms undoes both
        // on failure.
        setInputsEnabled(false);
        loginDialog.show();
        loginWithSms(mobileWithCode, smsCode, mobilePrefix, tv_country.getText().toString());
    }

    /**
     * Register modes 1 and 2 go to one-click registration when NavigationUtils allows it, and to
     * phone verification otherwise, carrying the typed number when fillPhone is true. Any other
     * mode opens the user-info registration with canStPrivacy set.
     */
    public final void gotoRegister(boolean fillPhone) {
        Intent intent;
        if (BaseSettingUtils.getInstance().getRegisterMode() == 1 || BaseSettingUtils.getInstance().getRegisterMode() == 2) {
            if (NavigationUtils.canOneClickLogin(activity)) {
                intent = new Intent(activity, OneClickRegisterActivity.class);
            } else {
                intent = new Intent(activity, RegistIdentifyPhoneActivity.class);
            }
            if (fillPhone) {
                intent.putExtra("phone", et_phone.getText().toString());
            }
            startActivity(intent);
            return;
        }
        startActivity(new Intent(appContext, RegistUserInfoActivity.class).putExtra("canStPrivacy", true));
    }

    /**
     * Sends the number and SMS code. On ret 0 the remaining steps run 1000 ms later on the UI
     * thread, posted through the login button. country and mobilePrefix are stored on the user
     * only in international mode and blanked otherwise.
     */
    public final void loginWithSms(String mobileWithCode, String smsCode, String mobilePrefix, String country) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", mobileWithCode);
        params.put("verifyCode", smsCode);

        ApiClient.getInstance().create(UserAccountService.class)
                .loginByVerifyCode(params)
                .enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onSuc(final BaseEntity<UserDataEntity> entity) {
                        if (entity.getRet() == 0) {
                            btn_login.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    UserDataEntity data = entity.getData();
                                    if (BaseSettingUtils.getInstance().getOpenInternationalPhone() == 1) {
                                        data.setCountry("" + country);
                                        data.setIntelcode("" + mobilePrefix);
                                    } else {
                                        data.setCountry("");
                                        data.setIntelcode("");
                                    }
                                    // The user is saved and the IM login started before any logout
                                    // of a previous session.
                                    UserDataSaver.save(appContext, data, "phone");
                                    ImLoginManager.INSTANCE.login();
                                    // An account that is still logged in is logged out first
                                    if (UserSession.getInstance().isLogin()) {
                                        AccountUtil.logout(new AccountUtil.LogoutCallback() {
                                            @Override
                                            public void onStart() {
                                            }

                                            @Override
                                            public void onSuccess() {
                                                AccountUtil.recordLogin("SMS", data.getUser_id());
                                                AccountUtil.saveAccount(data, mobileWithCode);
                                                AccountUtil.onLoginSuccess(data);
                                                LoginActivity.getImAccount(false, data.getUser_id());
                                                // finishAll is called on the registry this activity
                                                // joins in onCreate; finishActivity then sets the
                                                // result and finishes this screen.
                                                ActivityEventRegistry.getInstance().finishAll();
                                                finishActivity();
                                                loginDialog.dismiss();
                                            }

                                            @Override
                                            public void onFailure(String errorMsg) {
                                                AccountUtil.saveAccount(data, mobileWithCode);
                                                AccountUtil.recordLogin("SMS", data.getUser_id());
                                                AccountUtil.onLoginSuccess(data);
                                                LoginActivity.getImAccount(false, data.getUser_id());
                                                ActivityEventRegistry.getInstance().finishAll();
                                                finishActivity();
                                                loginDialog.dismiss();
                                            }
                                        });
                                        return;
                                    }
                                    AccountUtil.saveAccount(data, mobileWithCode);
                                    AccountUtil.recordLogin("SMS", data.getUser_id());
                                    AccountUtil.onLoginSuccess(data);
                                    LoginActivity.getImAccount(false, data.getUser_id());
                                    ActivityEventRegistry.getInstance().finishAll();
                                    finishActivity();
                                    loginDialog.dismiss();
                                }
                            }, 1000);
                        }
                    }

                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
                        // Failures and non-zero return codes undo what submitLogin did: inputs are
                        // unlocked and the login dialog dismissed, so the user can try again.
                        setInputsEnabled(true);
                        loginDialog.dismiss();
                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> entity, int code) {
                        loginDialog.dismiss();
                        setInputsEnabled(true);
                    }
                });
    }

    /**
     * Sets the tick state and its icon. Style "1" uses the icon as is; other styles tint it white.
     */
    public final void setPrivacyChecked(Boolean checked) {
        privacyAgreed = checked;
        if (checked) {
            privacyAgreed = true;
            if ("1".equals(loginStyle)) {
                iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
            } else {
                iv_privacy.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(appContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(appContext, R.color.white)));
            }
        } else if ("1".equals(loginStyle)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_privacy.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(appContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(appContext, R.color.white)));
        }
    }

    /**
     * Builds the screen. The layout comes from the skin login style, with the default layout used
     * when the config has no login entry or reading it throws. Views are bound, the bus registered
     * and the intent extras applied before setListener and initDialogsAndState. The loading view
     * then stays up until base settings arrive through onBaseSettingReceived and the image-verify
     * call finishes.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        try {
            Login loginStyleConf = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (loginStyleConf != null) {
                loginStyle = loginStyleConf.getStyle();
                if (loginStyle.equals("1")) {
                    setContentView(R.layout.activity_sms_login_nobg);
                    phoneLine = findViewById(R.id.v_edit_num);
                    checkLine = findViewById(R.id.v_edit_codeIv);
                    smsLine = findViewById(R.id.v_edit_codeSms);
                } else {
                    setContentView(R.layout.activity_sms_login);
                }
            } else {
                setContentView(R.layout.activity_sms_login);
            }
        } catch (Exception e) {
            e.printStackTrace();
            setContentView(R.layout.activity_sms_login);
        }
        ButterKnife.bind(this);

        MyApplication.getBus().register(this);
        setSlideBack();
        activity = this;
        appContext = this;

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        if ("1".equals(loginStyle)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_privacy.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(appContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(appContext, R.color.white)));
        }
        if (getIntent() != null) {
            String presetPhone = getIntent().getStringExtra("phone");
            if (!StringUtils.isEmpty(presetPhone)) {
                // Set before setListener, so the phone watcher does not run for this preset;
                // initDialogsAndState then leaves the label IDLE.
                et_phone.setText(presetPhone);
            }
            // Defaults to true, so the privacy checkbox and confirm dialog are used unless the
            // caller passes false.
            needPrivacyCheck = getIntent().getBooleanExtra("canStPrivacy", true);
            if (needPrivacyCheck) {
                tvDescPrivacy.setText("我已阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }
        }

        AgreementLinkHelper.INSTANCE.bindAgreementText(tvDescPrivacy, tvService, tvPrivacy);
        setListener();
        initDialogsAndState();

        mLoadingView.showLoading(false);
        BackgroundUtils.loadLoginBackground(givBg);
        BaseSettingUtils.getInstance().requestBaseSetting(this);
    }

    /**
     * Asks whether an image captcha is needed, sending sessKey, which is empty on the first call
     * from onBaseSettingReceived. The response replaces sessKey and verifyState. When open is 1,
     * the captcha row is shown and the image decoded, and tapping the image repeats this call with
     * the newest key. Exceptions while reading the response are caught and logged.
     */
    public void isAllowOpenImageVerify_v5(String sess) {
        Map<String, Object> params = new HashMap<>();
        params.put("sessKey", sess);

        ApiClient.getInstance().create(UserAccountService.class)
                .getImageVerifyCode(params)
                .enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ImgVerifyCodeEntity> entity) {
                        try {
                            sessKey = entity.getData().getSessKey();
                            verifyState = entity.getData().getOpen();
                            if (verifyState == 1) {
                                rl_check.setVisibility(View.VISIBLE);
                                // The captcha arrives as a JPEG data URI; removing the prefix
                                // leaves plain Base64 for BitmapFactory.
                                byte[] decodedString = Base64.decode(entity.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                imv_check.setImageBitmap(decodedByte);
                                imv_check.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        isAllowOpenImageVerify_v5(sessKey);
                                    }
                                });
                            } else {
                                rl_check.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAfter() {
                        // Closes the loading view shown in init, whether the call succeeded or
                        // not.
                        mLoadingView.dismissLoadingView();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int code) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> entity, int code) {
                    }
                });
    }

    /**
     * Finishes directly, without the superclass back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Callback from requestBaseSetting. Success applies the phone settings and fetches the first
     * captcha decision with an empty sessKey. Failure turns the loading view into a retry prompt
     * that repeats the settings request.
     */
    @Override
    public void onBaseSettingReceived(boolean isSuccess) {
        if (isSuccess) {
            applyCountrySettings();
            isAllowOpenImageVerify_v5("");
        } else {
            mLoadingView.showFailed(false, "数据请求失败");
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseSettingUtils.getInstance().requestBaseSetting(LoginSmsActivity.this);
                }
            });
        }
    }

    /**
     * Shared click handler. ButterKnife binds three ids here, and setListener registers the other
     * views with this listener.
     */
    @Override
    @OnClick({R.id.tv_get_message, R.id.iv_select_privacy_login, R.id.rl_country})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_country:
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_password_login:
                // Switches to password login, passing fill_account (default true) and the flags
                // check_login false and isPwd true, then closes this screen.
                Intent intent = new Intent(this, LoginActivity.class);
                if (getIntent() != null) {
                    intent.putExtra("fill_account", getIntent().getBooleanExtra("fill_account", true));
                }
                intent.putExtra("check_login", false);
                intent.putExtra("isPwd", true);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_regist_login:
                gotoRegister(false);
                break;
            case R.id.tv_get_message:
                // Get-code needs a phone number and, when verifyState is 1, an image code. If
                // privacy checking is on and the box is unticked, confirming the dialog ticks it
                // and then sends.
                if (StringUtils.isEmpty(et_phone.getText().toString())) {
                    Toast.makeText(activity, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (verifyState == 1 && StringUtils.isEmpty(et_check.getText().toString())) {
                    Toast.makeText(activity, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (needPrivacyCheck && !privacyAgreed) {
                    new BindConfirmDialog(mContext).showConfirm(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            setPrivacyChecked(true);
                            sendVerifyCode();
                            return null;
                        }
                    });
                    return;
                }
                sendVerifyCode();
                break;
            case R.id.iv_select_privacy_login:
                // Toggles the tick; while it is set, sending and login skip the confirm dialog.
                if (privacyAgreed) {
                    setPrivacyChecked(false);
                } else {
                    setPrivacyChecked(true);
                }
                break;
            case R.id.btn_login:
                submitLogin();
                break;
            case R.id.tv_regist:
                gotoRegister(false);
                break;
            case R.id.tv_forget:
                NavigationUtils.openForgetPassword(this);
                break;
            case R.id.tv_service:
                AppNavigator.openServiceAgreement(mContext);
                break;
            case R.id.tv_privacy:
                AppNavigator.openPrivacyPolicy(mContext);
                break;
        }
    }

    /**
     * Joins the activity registry so that login success can close this screen together with the
     * others; onDestroy removes it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEventRegistry.getInstance().add(this);
    }

    /**
     * Cancels a running countdown so its ticks stop touching views of a destroyed screen. It also
     * undoes the bus and registry registrations made in init and onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (loginPageHelper != null) {
            loginPageHelper.dismiss();
        }
        ActivityEventRegistry.getInstance().remove(this);
    }

    /**
     * Bus event from the country picker. It shows the chosen country and its mobile prefix, which
     * sendVerifyCode and submitLogin then read from tv_phone.
     */
    public void onEvent(CountryDetailEntity entity) {
        if (entity != null) {
            tv_country.setText(entity.getCountry());
            String countryName = entity.getMobile_prefix();
            tv_phone.setText(countryName);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loginPageHelper != null) {
            loginPageHelper.dismiss();
        }
    }

    /**
     * Changes the status bar icons only when the skin asks for a white login status bar: style "1"
     * gets dark icons, other styles light ones.
     */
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
}
