/*
 * Screen where a user arriving from a third-party login binds a phone number. init reads the
 * third-party identity from the intent and waits for base settings. It then fetches an image-code
 * config, whose open flag is stored in state and decides whether an image code is checked before
 * the SMS code is sent. The send-code tap goes through requestVerifyCode and PhoneBindCallback,
 * which starts a 90-second countdown. The next button sends phone and SMS code to checkVerifyCode,
 * then logs in through ThirdLoginHelper or opens the fill-user-info screen. sessKey, state, agreed
 * and countDownTimer are shared by the click handlers, text watchers and network callbacks.
 */
package com.pelmevex.app63481.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import event.BindSuccessEvent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.entity.login.CountryDetailEntity;
import com.pelmevex.app63481.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app63481.util.AgreementLinkHelper;
import com.pelmevex.app63481.util.AgreementPageUtils;
import com.pelmevex.app63481.util.ActivityEventRegistry;
import com.pelmevex.app63481.util.PhoneNumberUtils;
import com.pelmevex.app63481.util.ThirdLoginHelper;
import com.pelmevex.app63481.wedgit.WarningView;
import com.pelmevex.app63481.wedgit.dialog.BindConfirmDialog;
import com.pelmevex.app63481.wedgit.BindPhoneDialog;
import com.qianfanyun.base.apiservice.InitService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.user.FindPwdEntity;
import com.qianfanyun.base.util.DefaultBus;
import com.qianfanyun.base.util.basesetting.BaseSettingObserver;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.util.NumberValidator;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.LogUtils;
import com.wangjing.utilslibrary.ResourceUtils;

import network.ApiClient;

import callback.ApiCallback;

import preferences.AppPreferences;

import api.UserService;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import event.AccountChangedEvent;

import dialog.DialogFactory;

import retrofit2.Call;

/**
 * 第三方登录，去绑定手机
 */
public class ThirdLoginBindPhoneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Privacy checkbox image; its drawable is switched together with agreed.
     */
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;

    @BindView(R.id.country_divider)
    View countryDivider;
    /**
     * Image-code input; it is only visible when the image-code row is shown.
     */
    @BindView(R.id.et_check)
    EditText etCheck;
    /**
     * Shows the decoded captcha; once a captcha is loaded, tapping it requests a new one.
     */
    @BindView(R.id.imv_check)
    ImageView imv_check;

    @Override
    public void setAppTheme() {

    }

    @BindView(R.id.rl_country)
    RelativeLayout rlCountry;
    @BindView(R.id.tv_country_name)
    TextView tvCountryName;

    @BindView(R.id.tv_bind_account)
    TextView tvBindAccount;

    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_check_sms)
    EditText etChecksms;
    /**
     * Send-code label whose text, color and clickability are set only through setGetMessageState
     * and the countdown.
     */
    @BindView(R.id.tv_get_message)
    TextView tvGetMessage;
    @BindView(R.id.btn_next)
    VariableStateButton btnNext;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_service)
    TextView tvService;

    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;

    @BindView(R.id.v_check_divider)
    View v_check_divider;
    @BindView(R.id.v_phone_divider)
    View v_phone_divider;
    @BindView(R.id.v_sms_divider)
    View v_sms_divider;

    /**
     * Shows the inline validation messages of the send and next paths.
     */
    @BindView(R.id.warningview)
    WarningView warningView;
    /**
     * Image-code row; it stays hidden until the image-code response reports open equal to 1.
     */
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;

    // 未输入手机号
    public static final int STATE_DEFAULT = 1;
    // 可以获取短信验证码
    public static final int STATE_ENABLED = 2;
    // 倒计时中
    public static final int STATE_COUNTING = 3;

    // 图形验证码开关，1 表示需要图形验证码
    public int state = 0;
    /**
     * Non-null only while a countdown runs. setGetMessageState ignores every call in that time,
     * and onFinish resets this to null before re-enabling the label.
     */
    public CountDownTimer countDownTimer;
    /**
     * Countdown length in seconds; startCountDown multiplies it by 1000, so 90 gives 90000 ms.
     */
    public static final int COUNTDOWN_SECONDS = 90;

    /**
     * Third-party identity fields are read from the intent in init and passed on unchanged to
     * BindAccountActivity, ThirdLoginFillUserInfoActivity or ThirdLoginHelper.
     */
    public String mUnionId;
    public String username;
    public String loginType;
    public String openId;
    public String nickname;
    public String gender;
    public String userIcon;
    // 已经存在的账号，提示用户，该手机已被注册
    public BindPhoneDialog messageDialog;
    public static final String KEY_PHONE = "phone";
    public final static int MAX_PHONE_LENGTH = 11;
    // 是否已勾选隐私协议
    public boolean agreed = false;
    /**
     * Session key from the last image-code response. It is sent back with each image-code refresh
     * and with every verify-code request.
     */
    public String sessKey;
    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_identify_phone);
        setSlideBack();
        // Views must be bound before initView runs below, since initView dereferences them at
        // once.
        ButterKnife.bind(this);
        // Registers on the app bus only if not already registered; the bus delivers the onEvent
        // methods below, and onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        initView();
        mUnionId = getIntent().getStringExtra("third_login_unionId");
        LogUtils.debug("ThirdLoginBindPhoneActivity", "init===>>mUnionId: "+ mUnionId);
        username = getIntent().getStringExtra("third_login_username");
        loginType = getIntent().getStringExtra("third_login_type");
        openId = getIntent().getStringExtra("third_login_open_id");
        nickname = getIntent().getStringExtra("third_login_nickname");
        gender = getIntent().getStringExtra("third_login_gender");
        userIcon = getIntent().getStringExtra("third_login_usericon");
        LogUtils.debug("ThirdLoginBindPhoneActivity", "init===>mNickname==>" + nickname + "\nthird_login_gender===>" + gender);

        // If base settings are not loaded yet, the loading view covers the screen and the observer
        // runs initBindFlow once they arrive, whether or not the load succeeded.
        if (BaseSettingUtils.getInstance().isSettingLoaded()){
            initBindFlow();
        } else {
            mLoadingView.setLoading(true);
            BaseSettingUtils.getInstance().addObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isSuccess) {
                    mLoadingView.dismiss();
                    initBindFlow();
                }
            });
        }
        // The login tip is fetched independently of the settings and of the image-code flow.
        getTip(this);
    }

    /**
     * Runs once base settings are known. It shows the loading view, which the image-code response
     * dismisses. It then reapplies the phone setup, so the country row and length limit follow the
     * loaded account type.
     */
    private void initBindFlow() {
        mLoadingView.showLoading();
        getAllowOpenImageVerify_v5("");
        setupPhoneInput();
        setupPhoneInputHint();
    }

    /**
     * Account type 1 shows the country row, puts the country code in tvPhone and lets the country
     * name open SelectCountryActivity. Otherwise the row is hidden, tvPhone shows a label and the
     * length limit comes from the China code.
     */
    private void setupPhoneInput() {
        if (BaseSettingUtils.getInstance().getAccountType() == 1) {
            rlCountry.setVisibility(View.VISIBLE);
            countryDivider.setVisibility(View.VISIBLE);
            tvCountryName.setText(BaseSettingUtils.getInstance().getCountryName());
            tvPhone.setText(BaseSettingUtils.getInstance().getCountryCode());
            // tv_country_name is not in the @OnClick list, so this listener is what routes its
            // taps to onClick.
            tvCountryName.setOnClickListener(this);
            // Caps the typed number at the length PhoneNumberUtils gives for the current country
            // code.
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneNumberUtils.getPhoneLength(BaseSettingUtils.getInstance().getCountryCode()))};
            etPhone.setFilters(filters);
        } else {
            rlCountry.setVisibility(View.GONE);
            countryDivider.setVisibility(View.GONE);
            tvPhone.setText(ResourceUtils.getString(R.string.login_sms_account));
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneNumberUtils.getPhoneLength(PhoneNumberUtils.CHINA_CODE))};
            etPhone.setFilters(filters);
        }
    }

    @Override
    @OnClick({R.id.rl_finish, R.id.tv_get_message, R.id.tv_privacy, R.id.tv_service, R.id.iv_select_privacy_login, R.id.tv_bind_account,R.id.btn_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_country_name:
                Intent intent = new Intent(this, SelectCountryActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_get_message:
                // An empty phone field stops here with a warning.
                if (StringUtils.isEmpty(etPhone.getText().toString())) {
                    warningView.showWarning("请填写手机号");
                    return;
                }
                // state holds the server's open flag; when it is 1, the same value as
                // STATE_DEFAULT, an image code is required and is checked first through
                // submitImageVerify. Any other value goes straight to the SMS path.
                if (state == STATE_DEFAULT) {
                    // 需要图片验证码
                    if (StringUtils.isEmpty(etCheck.getText().toString())) {
                        warningView.showWarning("请填写验证码");
                        return;
                    }
                }

                // Without consent the confirm dialog ticks the box and then runs the same branch
                // as below, so one confirmation both agrees and sends.
                if (!agreed) {
                    new BindConfirmDialog(mContext).showWithConfirm(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            agreed = true;
                            iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                            if (state == STATE_DEFAULT){
                                submitImageVerify();
                            } else {
                                submitSmsVerify();
                            }
                            return null;
                        }
                    });
                    return;
                }

                if (state == STATE_DEFAULT) {//开始在发送验证码之前，验证图形验证码
                    submitImageVerify();
                } else {//发送短信验证码
                    submitSmsVerify();
                }
                break;
            case R.id.tv_privacy:
                AgreementPageUtils.openPrivacy(mContext);
                break;
            case R.id.tv_service:
                AgreementPageUtils.openService(mContext);
                break;
            case R.id.iv_select_privacy_login:
                // agreed and the icon are flipped together; the send and next paths read agreed to
                // decide whether to show the consent dialog.
                if (agreed) {
                    agreed = false;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    agreed = true;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.tv_bind_account:
                // Opens BindAccountActivity with the same identity extras, except userIcon.
                Intent bindAccountIntent = new Intent(mContext, BindAccountActivity.class);
                bindAccountIntent.putExtra("third_login_username", username);
                bindAccountIntent.putExtra("third_login_unionId", mUnionId);
                bindAccountIntent.putExtra("third_login_open_id", openId);
                bindAccountIntent.putExtra("third_login_type", loginType);
                bindAccountIntent.putExtra("third_login_nickname", nickname);
                bindAccountIntent.putExtra("third_login_gender", gender);
                mContext.startActivity(bindAccountIntent);
                break;
            case R.id.btn_next:
                submitBindForm();
                break;
            default:
                break;
        }
    }


    /**
     * Builds the phone string, validates it, checks the SMS code, then calls bindPhone, going
     * through the consent dialog first when agreed is false. With account type 1 the country code
     * and number are joined by one space: "+44" and "7000" give "+44 7000". Otherwise the number
     * alone is sent.
     */
    private void submitBindForm() {
        String oneKeyPhone;
        if (BaseSettingUtils.getInstance().getAccountType() == 1) {
            oneKeyPhone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            oneKeyPhone = etPhone.getText().toString().trim();
        }

        String verifyCode = etChecksms.getText().toString();
        // Account type 1 validates against the code shown in tvPhone; other types use the fixed
        // China code.
        if (BaseSettingUtils.getInstance().getAccountType() == 1){
            if (!PhoneNumberUtils.isValidPhone(tvPhone.getText().toString().trim(), etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            if (!PhoneNumberUtils.isValidPhone(PhoneNumberUtils.CHINA_CODE, etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        if (StringUtils.isEmpty(oneKeyPhone)) {
            warningView.showWarning("手机号不能为空！");
            return;
        }

        if (StringUtils.isEmpty(verifyCode)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }
        // Confirming here calls bindPhone once but leaves agreed false and the box unticked, so
        // the dialog appears again on the next submit.
        if (!agreed) {
            String phoneForBind = oneKeyPhone;
            // 需要遵守协议并且勾选
            new BindConfirmDialog(mContext).showWithConfirm(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    bindPhone(phoneForBind, verifyCode);
                    return null;
                }
            });
        }else {
            bindPhone(oneKeyPhone, verifyCode);
        }
    }

    /**
     * The parameter shadows the field state, which this method never changes. Nothing happens
     * while countDownTimer is non-null, so text changes cannot reset the label mid-countdown.
     * STATE_COUNTING is the only case that disables taps and starts the timer.
     */
    private void setGetMessageState(int state) {
        if (countDownTimer == null) {
            switch (state) {
                case STATE_DEFAULT:
                    tvGetMessage.setClickable(true);
                    tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                    tvGetMessage.setText(R.string.get_sms_code_with_space);
                    break;
                case STATE_ENABLED:
                    tvGetMessage.setClickable(true);
                    tvGetMessage.setTextColor(Color.parseColor("#507DAF"));
                    tvGetMessage.setText(R.string.get_sms_code_with_space);
                    break;
                case STATE_COUNTING:
                    tvGetMessage.setClickable(false);
                    tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                    // Shows the full duration at once, before the first tick updates it.
                    tvGetMessage.setText(COUNTDOWN_SECONDS + "秒后重获");
                    startCountDown();
                    break;
                default:
                    break;
            }
        }
    }

    private void startCountDown() {
        // Ticks once a second. The label shows whole seconds by integer division, so 89400 ms left
        // shows 89.
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetMessage.setText(millisUntilFinished / 1000 + "秒后重获");
            }

            @Override
            public void onFinish() {
                // Must be cleared before the call below; otherwise setGetMessageState would ignore
                // STATE_ENABLED and the label would stay unclickable.
                countDownTimer = null;
                setGetMessageState(STATE_ENABLED);
            }
        };
        countDownTimer.start();
    }

    /**
     * 设置手机号输入提示
     */
    private void setupPhoneInputHint() {
        // For account types other than 1, this overwrites the label set in setupPhoneInput.
        if (BaseSettingUtils.getInstance().getAccountType() != 1){
            tvPhone.setText(getString(R.string.verify_phone));
        }
        etPhone.setHint("输入" + getString(R.string.verify_phone));
        tvSmsCode.setText("短信验证码");
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Sets the starting UI: unticked privacy box, hidden image-code row, both progress dialogs and
     * the send-code label. It also adds the watchers that keep the send label and next button in
     * step with the fields.
     */
    private void initView() {
        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);

        AgreementLinkHelper.INSTANCE.linkAgreements(tvRead, tvPrivacy, tvService);
        messageDialog = new BindPhoneDialog(mContext);

        // Next starts unclickable; updateNextButtonState enables it once phone and SMS code are
        // both filled.
        btnNext.setClickable(false);
        // When ThirdLoginHelper bind is enabled the button reads as register, and bindPhone then
        // logs in directly instead of opening the fill-user-info screen.
        if (ThirdLoginHelper.INSTANCE.isBindEnabled()){
            btnNext.setText("注册");
        }
        rl_check.setVisibility(View.GONE);
        // sendingDialog covers verify-code requests and requestDialog covers bindPhone; both are
        // created here and must exist before any submit runs.
        sendingDialog = DialogFactory.createProgressDialog(mContext);
        sendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sendingDialog.setMessage(getString(R.string.sending));
        requestDialog = DialogFactory.createProgressDialog(mContext);
        requestDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        requestDialog.setMessage("请求中...");


        setGetMessageState(STATE_DEFAULT);
        // 设置电话输入过滤器
        setupPhoneInput();
        rlFinish.setOnClickListener(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only warns; non-numeric text is kept in the field.
                if (!NumberValidator.isNumeric(charSequence.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both branches act the same: a non-empty phone enables sending and an empty one
                // resets the label. During a countdown both calls are ignored.
                if (state == 0) {
                    if (!StringUtils.isEmpty(editable.toString())) {
                        setGetMessageState(STATE_ENABLED);
                    } else {
                        setGetMessageState(STATE_DEFAULT);
                    }
                } else {
                    if (!StringUtils.isEmpty(editable.toString())) {
                        setGetMessageState(STATE_ENABLED);
                    } else {
                        setGetMessageState(STATE_DEFAULT);
                    }
                }
                updateNextButtonState();
            }
        });

        etCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Sending is enabled when a phone is typed or when no image code is required.
                if (!StringUtils.isEmpty(etPhone.getText().toString()) || state == 0) {
                    setGetMessageState(STATE_ENABLED);
                } else {
                    setGetMessageState(STATE_DEFAULT);
                }
                updateNextButtonState();
            }
        });

        etChecksms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateNextButtonState();
            }
        });

        // Each field highlights its own divider while focused.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        etCheck.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        etChecksms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
    }

    /**
     * Whatever state holds, next becomes clickable only when the phone and SMS code fields are
     * both non-empty.
     */
    private void updateNextButtonState() {
        String oneKeyPhone="" + etPhone.getText().toString();
        String oneKeyCheck=etCheck.getText().toString();
        String oneKeySms="" +etChecksms.getText().toString();

        if (state == 0) {
            if (!StringUtils.isEmpty(oneKeyPhone) && !StringUtils.isEmpty(oneKeySms)) {
                btnNext.setClickable(true);
            } else {
                btnNext.setClickable(false);
            }
        } else {
            if (!StringUtils.isEmpty(oneKeyPhone) && !StringUtils.isEmpty(oneKeySms)) {
                btnNext.setClickable(true);
            } else {
                btnNext.setClickable(false);
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registration here is undone in onDestroy.
        ActivityEventRegistry.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // Cancelling a running countdown stops its ticks from writing to the label after the
        // screen is gone.
        CountDownTimer timer = countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
        ActivityEventRegistry.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Bus event after a country is picked. It updates the shown country and the prefix that the
     * submit methods prepend for account type 1.
     */
    public void onEvent(CountryDetailEntity entity) {
        if (entity != null) {
            tvCountryName.setText(entity.getCountry());
            String mobile_prefix = entity.getMobile_prefix();
            tvPhone.setText(mobile_prefix);
        }
    }

    /**
     * Shown by the two submit methods and dismissed by PhoneBindCallback.onAfter through
     * getSendingDialog.
     */
    public ProgressDialog sendingDialog;
    /**
     * Shown by bindPhone and dismissed in its callback's onAfter.
     */
    public ProgressDialog requestDialog;

    /**
     * Fetches a new image code with the current session key and clears both code fields.
     */
    public void onEvent(AccountChangedEvent event) {
        getAllowOpenImageVerify_v5(sessKey);
        etCheck.setText("");
        etChecksms.setText("");
    }

    // 发送验证码
    public final void submitSmsVerify() {
        // Phone string is built as in submitBindForm; here the SMS field's text is sent as the
        // code.
        String phone;
        if (BaseSettingUtils.getInstance().getAccountType() == 1) {
            phone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        String checkcode = etChecksms.getText().toString();
        // The dialog opens before the request and is closed by the callback's onAfter.
        sendingDialog.show();
        requestVerifyCode(phone, checkcode, true);
    }

    /**
     * Sends the image-code field's text as the code, with the phone built the same way.
     */
    public final void submitImageVerify() {
        String phone;
        if (BaseSettingUtils.getInstance().getAccountType() == 1) {
            phone = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        String smsCode = etCheck.getText().toString();
        // The SMS field is cleared before sending.
        etChecksms.setText("");
        sendingDialog.show();
        // 需要验证图形验证码，用户验证图形验证码
        requestVerifyCode(phone, smsCode, false);
    }

    // 请求短信验证码，isSmsVerify 为 false 时携带的是图形验证码
    public final void requestVerifyCode(String phone, String codeCode, final boolean isSmsVerify) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);//手机电话
        params.put("code", codeCode);
        // type is always 0 here; sessKey links the request to the last image-code response.
        params.put("type", 0);
        params.put("sessKey", sessKey);
        UserService userService = ApiClient.getInstance().create(UserService.class);

        // isSmsVerify goes into the callback, so its failure paths know whether to fetch a new
        // image code.
        userService.sendVerifyCode(params).enqueue(new PhoneBindCallback(ThirdLoginBindPhoneActivity.this, isSmsVerify));
    }

    /**
     * Checks phone and SMS code with checkVerifyCode. On ret 0 with bind enabled it logs in
     * through ThirdLoginHelper; on success it finishes and posts BindSuccessEvent. On ret 0
     * without bind, it saves is_logined and opens ThirdLoginFillUserInfoActivity with the phone
     * and identity extras, leaving this screen open. oneKeyPhoneBy is final because the inner
     * callbacks capture it.
     */
    public final void bindPhone(final String oneKeyPhoneBy, String codeCode) {
        requestDialog.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", oneKeyPhoneBy);
        params.put("verifyCode", codeCode);
        UserService userService = ApiClient.getInstance().create(UserService.class);
        userService.checkVerifyCode(params).enqueue(new ApiCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                requestDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> baseEntityCall, Throwable t, int errType) {
            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                if (data.getRet() == 0) {
                    if (ThirdLoginHelper.INSTANCE.isBindEnabled()){
                        ThirdLoginHelper.INSTANCE.loginThirdParty(mContext, gender, loginType, openId, mUnionId, "", oneKeyPhoneBy, new ThirdLoginHelper.LoginCallback() {
                            @Override
                            public void onFailure(@NonNull String errorMsg) {
                                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onSuccess() {
                                finish();
                                DefaultBus.post(new BindSuccessEvent());
                            }
                        });
                    } else {
                        AppPreferences.getInstance().putBoolean("is_logined", true);
                        Intent intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                        intent.putExtra("comeType", "phone");
                        intent.putExtra("phone", oneKeyPhoneBy);
                        intent.putExtra("third_login_unionId", mUnionId);
                        intent.putExtra("third_login_open_id", openId);
                        intent.putExtra("third_login_type", loginType);
                        intent.putExtra("third_login_username", username);
                        intent.putExtra("third_login_nickname", nickname);
                        intent.putExtra("third_login_gender", gender);
                        intent.putExtra("third_login_usericon", userIcon);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int ret) {
                getAllowOpenImageVerify_v5(sessKey);
                etCheck.setText("");
            }
        });
    }

    /**
     * The parameter shadows the field sessKey; the retry and tap handlers below read the field, so
     * they use the key from the latest response. On success the returned sessKey and open flag are
     * stored, and open 1 shows the captcha row while anything else hides it. A failure turns the
     * loading view into an error view whose retry calls this method again.
     */
    public void getAllowOpenImageVerify_v5(String sessKey) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sessKey", sessKey);
        UserService userService = ApiClient.getInstance().create(UserService.class);
        userService.getImageVerifyCode(params).enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> baseEntityCall, Throwable t, int errType) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showError(errType);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(ThirdLoginBindPhoneActivity.this.sessKey);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                // Any exception, such as missing data, is printed and also skips the dismiss at
                // the end.
                try {
                    ThirdLoginBindPhoneActivity.this.sessKey = data.getData().getSessKey();
                    state = data.getData().getOpen();// 0 默认 1 图形验证码
                    if (state == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        // Strips the JPEG data-URI prefix so only the Base64 payload is decoded
                        // into a bitmap.
                        String base64String = data.getData().getCaptcha().replace("data:image/jpeg;base64,", "");
                        byte[] decode = Base64.decode(base64String, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        imv_check.setImageBitmap(bitmap);
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(ThirdLoginBindPhoneActivity.this.sessKey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                    mLoadingView.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int ret) {
                mLoadingView.dismiss();
            }
        });
    }

    /**
     * Reads login_tip from the findPwd endpoint and shows it as HTML with clickable links. An
     * empty tip hides the view but keeps its space.
     */
    public void getTip(Context context) {
        InitService initService = ApiClient.getInstance().create(InitService.class);
        initService.findPwd().enqueue(new ApiCallback<BaseEntity<FindPwdEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> baseEntityCall, Throwable t, int errType) {

            }

            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> data, int ret) {
            }

            @Override
            public void onSuc(BaseEntity<FindPwdEntity> data) {
                String loginTip = data.getData().getLogin_tip();
                if (!TextUtils.isEmpty(loginTip)){
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                    // Replaces the scrolling method set just above; only the link method stays in
                    // effect.
                    tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                    tv_tip.setText(Html.fromHtml(loginTip));
                } else {
                    tv_tip.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    /**
     * These static accessors let PhoneBindCallback and BindRetryClickListener reach this
     * instance's fields.
     */
    public static void setGetMessageState(ThirdLoginBindPhoneActivity activity, int i) {
        activity.setGetMessageState(i);
    }

    public static ProgressDialog getSendingDialog(ThirdLoginBindPhoneActivity activity) {
        return activity.sendingDialog;
    }

    public static String getSessKey(ThirdLoginBindPhoneActivity activity) {
        return activity.sessKey;
    }

    public static BindPhoneDialog getMessageDialog(ThirdLoginBindPhoneActivity activity) {
        return activity.messageDialog;
    }
}
