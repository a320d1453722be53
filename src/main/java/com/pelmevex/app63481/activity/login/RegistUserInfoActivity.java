/*
 * Collects a username, a password, a gender and, when the server asks for one, an image captcha to
 * finish a sign-up that carries a phone number passed in by the caller. Setup waits until base
 * settings are loaded, then reads the intent, draws the default gender and, depending on the
 * register mode, fetches a captcha image. Pressing next runs local checks, may ask the user to
 * confirm the agreement, and posts the form; the sessKey from the latest captcha response travels
 * with that request. On success any logged-in account is logged out first, the new account is
 * stored and marked logged in, the avatar upload screen opens, and this screen closes.
 */
package com.pelmevex.app63481.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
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

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app63481.util.AccountUtil;
import com.pelmevex.app63481.util.AgreementLinkHelper;
import com.pelmevex.app63481.util.ActivityEventRegistry;
import com.pelmevex.app63481.util.AppNavigator;
import com.pelmevex.app63481.wedgit.WarningView;
import com.pelmevex.app63481.wedgit.dialog.BindConfirmDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.UserDataUtils;
import com.qianfanyun.base.util.basesetting.BaseSettingObserver;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.StringUtils;

import network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import callback.ApiCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import debug.DebugFunction;

import api.UserAccountService;

import retrofit2.Call;

import event.AccountChangedEvent;

import dialog.DialogFactory;
import dialog.TitleMessageDialog;

import security.BlackBoxHelper;

import session.UserSession;

/**
 * @ClassName RegistUserInfoActivity
 * @Description 填写用户信息类
 */
public class RegistUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {

    @BindView(R.id.username)
    EditText mUsernameEditText;

    @BindView(R.id.password)
    EditText mPasswordEditText;

    @BindView(R.id.warningview)
    WarningView mWarningView;

    @BindView(R.id.icon_regist_female)
    ImageView icon_regist_female;

    @BindView(R.id.icon_regist_male)
    ImageView icon_regist_male;

    @BindView(R.id.icon_regist_baomi_userinfo)
    ImageView icon_regist_baomi;

    @BindView(R.id.tv_female_label)
    TextView tv_female_label;

    @BindView(R.id.tv_male_label)
    TextView tv_male_label;

    @BindView(R.id.tv_baomi_label_userinfo)
    TextView tv_baomi_label;

    @BindView(R.id.btn_next)
    VariableStateButton btn_next;

    @BindView(R.id.iv_select_privacy_register)
    ImageView iv_isselect_privacy;

    @BindView(R.id.tv_privacy)
    TextView tv_privacy;

    @BindView(R.id.tv_service)
    TextView tv_service;

    @BindView(R.id.tv_des_privacy_register)
    TextView tv_des_privacy;

    @BindView(R.id.imv_check)
    ImageView imv_check;

    @BindView(R.id.rl_check)
    RelativeLayout rl_check;

    @BindView(R.id.ll_tiaokuan)
    LinearLayout ll_tiaokuan;

    /**
     * Input for the image captcha text; it is read as typed (not trimmed) by submitRegist and
     * cleared after a rejected registration.
     */
    @BindView(R.id.et_check)
    EditText et_check;

    @BindView(R.id.v_username_divider)
    View v_username_divider;

    @BindView(R.id.v_password_divider)
    View v_password_divider;

    @BindView(R.id.v_check_divider)
    View v_check_divider;

    /**
     * Filled with trimmed input by validateAndRegist and read later by submitRegist and the logout
     * callbacks, so they must be set before submitRegist runs.
     */
    public String userName;
    public String password;

    /**
     * Toggled by the agreement checkbox; it is consulted only when privacyRequired is true.
     */
    public boolean privacyChecked = false;
    /**
     * 维护三种性别选择情况的变量，用于界面显示
     */
    public boolean maleSelected = false;
    public boolean femaleSelected = false;
    public boolean secretSelected = false;

    public String phoneNumber; //手机号码

    public boolean pendingFlag = true;

    /**
     * Starts at 2 to match the choseGender(2) call during setup; it is sent as-is in the register
     * request and forwarded to the avatar screen.
     */
    public int gender = 2;

    /**
     * Read from base settings in initPageState; the values 1 and 2 hide the captcha and terms rows
     * and skip the captcha request.
     */
    public int registMode;

    public ProgressDialog progressDialog;//用于注册等待的进度条

    public int imageVerifyOpen = 0; //是否开启了图形验证
    /**
     * Empty until a captcha response arrives; afterwards it holds the key from the latest response
     * and is sent both with captcha refreshes and with registration.
     */
    public String sessKey = "";

    /**
     * Set from the "canStPrivacy" intent extra; when true, registering without ticking the
     * checkbox first shows a confirmation dialog.
     */
    public boolean privacyRequired = false;

    /**
     * Binds the views first, because initPageState and everything after it touch the bound fields.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_info);
        ButterKnife.bind(this);
        setSlideBack();
        // If settings are already cached, the page is built at once; otherwise a loading view
        // covers it until the observer fires.
        if (BaseSettingUtils.getInstance().isBaseSettingLoaded()) {
            initPageState();
        } else {
            mLoadingView.showLoading(true);
            BaseSettingUtils.getInstance().addObserver(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isSucess) {
                    mLoadingView.dismissLoadingView();
                    initPageState();
                }
            });
        }
    }

    /**
     * Reads the intent, sets the default gender, wires views and listeners, and then, only for
     * register modes other than 1 and 2, shows the captcha and terms rows and starts the first
     * captcha request with an empty session key.
     */
    private void initPageState() {
        Intent requestIntent = getIntent();
        if (requestIntent != null) {
            privacyRequired = requestIntent.getBooleanExtra("canStPrivacy", false);
            // With the extra set, the description text is replaced and the checkbox becomes
            // visible; without it the checkbox is gone and the check in validateAndRegist never
            // triggers.
            if (privacyRequired) {
                tv_des_privacy.setText("我已阅读并同意");
                iv_isselect_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_isselect_privacy.setVisibility(View.GONE);
            }
        }
        choseGender(2);
        initView();
        initListener();
        // Registers a debug action that makes the terms row visible regardless of register mode.
        addDebugFunction(new DebugFunction("显示条款") {
            @Override
            public String call() throws Exception {
                ll_tiaokuan.setVisibility(View.VISIBLE);
                return null;
            }
        });
        registMode = BaseSettingUtils.getInstance().getRegisterMode();
        if (registMode == 1 || registMode == 2) {
            rl_check.setVisibility(View.GONE);
            ll_tiaokuan.setVisibility(View.GONE);
        } else {
            rl_check.setVisibility(View.VISIBLE);
            ll_tiaokuan.setVisibility(View.VISIBLE);
            // The loading view stays up until the captcha response clears it in onSuc or
            // onOtherRet, or it switches to a retry state in onFail.
            mLoadingView.showLoadingView();
            getAllowOpenImageVerify_v5("");
        }
    }

    /**
     * Requests captcha settings for the given session key and updates the page from the response:
     * it stores the returned sessKey and open flag, shows a decoded image when the flag is 1, and
     * hides the captcha row otherwise. It is called at setup, on retry after a failure, when the
     * image is tapped, and after a non-10004 rejection of registration.
     */
    private void getAllowOpenImageVerify_v5(final String requestSessKey) {

        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", requestSessKey);
        ApiClient.getInstance().create(UserAccountService.class).getImageVerifyCode(map).enqueue(new ApiCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int errCode) {
                // On network failure the loading view shows the error code and becomes a retry
                // button; the retry passes the sessKey field, which is still empty if no response
                // has arrived yet.
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(errCode);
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
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                try {
                    // The key is stored before the open check, so it is kept even when no captcha
                    // is shown and is still sent with registration.
                    sessKey = data.getData().getSessKey();
                    imageVerifyOpen = data.getData().getOpen();
                    if (imageVerifyOpen == 1) {
                        rl_check.setVisibility(View.VISIBLE);

                        // The server returns a JPEG data URI; stripping the
                        // "data:image/jpeg;base64," prefix leaves plain Base64. If the string is
                        // not valid Base64, Base64.decode throws and the catch below swallows it,
                        // which leaves the loading view showing.
                        byte[] decodedString = android.util.Base64.decode(data.getData().getCaptcha()
                                .replace("data:image/jpeg;base64,", ""), android.util.Base64.DEFAULT);
                        // BitmapFactory returns null for bytes it cannot decode, and in that case
                        // the ImageView simply shows no image.
                        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                        imv_check.setImageBitmap(decodeByteArray);
                        // Tapping the image fetches a fresh captcha under the current session key.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                    // Dismissed only at the end of the try block, so any exception above leaves
                    // the loading view in place.
                    mLoadingView.dismissLoadingView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> data, int ret) {
                mLoadingView.dismissLoadingView();
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Sets up focus handling: each field's underline switches between selected and unselected
     * colours, and the password is validated when it loses focus.
     */
    private void initListener() {
        mUsernameEditText.setOnFocusChangeListener(this);
        mPasswordEditText.setOnFocusChangeListener(this);

        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = mUsernameEditText.getText().toString();
            }
        });

        mPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = mPasswordEditText.getText().toString();
            }
        });

        // A View keeps only one focus listener, so this listener takes the place of the activity
        // listener set a few lines above for the username field.
        mUsernameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

        // This listener likewise takes the place of the activity listener for the password field,
        // which is why it runs validatePassword itself on blur.
        mPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_password_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    validatePassword();
                }
            }
        });

        et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });

    }


    /**
     * Shows the password-format warning only when the trimmed text is non-empty and
     * StringUtils.isValidPassword rejects it; an empty field shows nothing.
     */
    public final void validatePassword() {
        String str = mPasswordEditText.getText().toString().trim();
        if (!StringUtils.isEmpty(str)) {
            if (!StringUtils.isValidPassword(str)) {
                mWarningView.showWarning(getString(R.string.warn_password));
            }
        }
    }

    /**
     * Reads the phone number and prepares the agreement links and the progress dialog; it must run
     * before submitRegist, which shows that dialog.
     */
    private void initView() {
        try {
            // getExtras() is null when the intent has no extras, so the resulting
            // NullPointerException is caught and the phone number falls back to "".
            phoneNumber = getIntent().getExtras().getString("regist_key_phone_number", "");
        } catch (Exception e) {
            phoneNumber = "";
        }
        AgreementLinkHelper.INSTANCE.bindAgreementText(tv_des_privacy, tv_privacy, tv_service);
        progressDialog = DialogFactory.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));
        // Taps outside do not close the spinner; it is dismissed only by the register callbacks.
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Locks or unlocks inputs while a registration request is in flight, so the next button cannot
     * send a second request.
     */
    private void setViewEnableStatus(boolean enable) {
        mUsernameEditText.setEnabled(enable);
        mPasswordEditText.setEnabled(enable);
        icon_regist_female.setEnabled(enable);
        icon_regist_male.setEnabled(enable);
        tv_service.setEnabled(enable);
        btn_next.setEnabled(enable);
    }

    /**
     * Checks the form in a fixed order and shows the first failing warning: empty username, empty
     * password, no gender, then the length and character rules. If the agreement is required but
     * unticked, it asks for confirmation before calling submitRegist; otherwise it submits
     * directly.
     */
    public final void validateAndRegist() {
        try {
            userName = mUsernameEditText.getText().toString().trim();
            password = mPasswordEditText.getText().toString().trim();
            if (StringUtils.isEmpty(userName)) {
                mWarningView.showWarning(getResources().getString(R.string.input_username_empty));
            } else if (StringUtils.isEmpty(password)) {
                mWarningView.showWarning(getResources().getString(R.string.input_password));
            } else if (!femaleSelected && !maleSelected && !secretSelected) {
                mWarningView.showWarning(getString(R.string.warn_regist_select_gender));
            } else {
                // Lengths are measured after trimming, so 6 to 16 characters pass; for example
                // "abc12" (5) is rejected here and "abcdefghij1234567" (17) is rejected below.
                if (password.length() < 6) {
                    mWarningView.showWarning(getResources().getString(R.string.password_min));
                    return;
                }
                if (password.length() > 16) {
                    mWarningView.showWarning(getResources().getString(R.string.password_max));
                    return;
                }
                // Rejects passwords made only of digits or only of ASCII letters: "123456" and
                // "abcdef" fail, while "abc123" and "!!!!!!" pass.
                if (password.matches("[0-9]*") || password.matches("[a-zA-Z]+")) {
                    mWarningView.showWarning(getResources().getString(R.string.password_style_msg));
                    return;
                }
                if (privacyRequired && !privacyChecked) {
                    // The dialog runs submitRegist only from its confirm callback; if the user
                    // dismisses it, nothing is sent.
                    new BindConfirmDialog(mContext).showWithConfirm(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            submitRegist();
                            return null;
                        }
                    });
                } else {
                    submitRegist();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the registration form with the current field values, the captcha text, the device
     * black box string and the sessKey from the latest captcha response. Views stay disabled until
     * a callback either re-enables them or leaves the screen.
     */
    public final void submitRegist() {
        String imgVerifyCode = et_check.getText().toString();
        final String blackBox = BlackBoxHelper.getBlackBox(getApplicationContext());
        progressDialog.show();
        setViewEnableStatus(false);

        Map<String, Object> map = new HashMap<>();
        map.put("username", userName);
        // The password is sent Base64-encoded, and "encode" is set to 1 alongside it;
        // Base64.DEFAULT adds a trailing newline to the encoded text.
        map.put("password", android.util.Base64.encodeToString(password.getBytes(), android.util.Base64.DEFAULT));
        map.put("gender", gender);
        map.put("sessKey", sessKey);
        map.put("phone", phoneNumber);
        map.put("needBindThird", 0);
        map.put("code", imgVerifyCode);
        map.put("black_box", blackBox);
        map.put("encode", 1);
        ApiClient.getInstance().create(UserAccountService.class).register(map).enqueue(new ApiCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int errCode) {
                // A network failure only closes the spinner and unlocks the form; the captcha is
                // not refreshed here.
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    setViewEnableStatus(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuc(BaseEntity<UserDataEntity> data) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Only ret 0 is handled in this callback; other return codes arrive in onOtherRet.
                if (data.getRet() == 0) {
                    if (data.getData() != null) {
                        final UserDataEntity userData = data.getData();
                        // The new user is saved before any logout, and the "phone" tag is passed
                        // along with it.
                        UserDataUtils.saveUserData(mContext, userData, "phone");
                        // When a session already exists, it is logged out first; the success and
                        // failure branches do the same work, so the new account replaces the old
                        // one whatever the logout result is.
                        if (UserSession.getInstance().isLogin()) {
                            AccountUtil.logout(new AccountUtil.LogoutCallback() {
                                @Override
                                public void onStart() {
                                }

                                @Override
                                public void onSuccess() {
                                    // Stores the account together with the plain password kept in
                                    // the field, marks the user as logged in, requests the IM
                                    // account, then moves on to avatar upload with the chosen
                                    // gender.
                                    AccountUtil.saveAccountInfo(userData, password);
                                    AccountUtil.onLoginSuccess(userData);

                                    LoginActivity.getImAccount(false, userData.getUser_id());
                                    Intent in = new Intent(mContext, RegistUploadAvatarActivity.class);
                                    in.putExtra("regist_key_gender", gender);
                                    startActivity(in);
                                    finish();
                                }

                                @Override
                                public void onFailure(String message) {
                                    AccountUtil.saveAccountInfo(userData, password);
                                    AccountUtil.onLoginSuccess(userData);

                                    LoginActivity.getImAccount(false, userData.getUser_id());
                                    Intent in = new Intent(mContext, RegistUploadAvatarActivity.class);
                                    in.putExtra("regist_key_gender", gender);
                                    startActivity(in);
                                    finish();
                                }
                            });
                        } else {
                            AccountUtil.saveAccountInfo(userData, password);
                            AccountUtil.onLoginSuccess(userData);

                            LoginActivity.getImAccount(false, userData.getUser_id());
                            Intent in = new Intent(mContext, RegistUploadAvatarActivity.class);
                            in.putExtra("regist_key_gender", gender);
                            startActivity(in);
                            finish();
                        }
                    } else {
                        // A ret of 0 with no data is treated as a failure and the form is unlocked
                        // so the user can try again.
                        Toast.makeText(mContext, "注册失败...", Toast.LENGTH_SHORT).show();
                        setViewEnableStatus(true);
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> data, int ret) {
                progressDialog.dismiss();
                // Code 10004 is answered with a dialog saying the verification code has expired;
                // its button sends the user back instead of letting them retry here.
                if (ret == 10004) {
                    final TitleMessageDialog dialog = new TitleMessageDialog(mContext);
                    String title = "";
                    String message = "验证码已失效，请返回重新获取";
                    String button = "返回去获取";
                    dialog.showInfo(title, message, button);
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // The AccountChangedEvent is posted on the app bus before this screen
                            // closes, so listeners are notified as the user returns.
                            MyApplication.getBus().post(new AccountChangedEvent());
                            RegistUserInfoActivity.this.finish();
                        }
                    });
                } else {
                    // Any other rejection gets a new captcha under the same session key, clears
                    // the old code and unlocks the form for another attempt.
                    getAllowOpenImageVerify_v5(sessKey);
                    et_check.setText("");
                    setViewEnableStatus(true);
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * 选中性别
     *
     * @param selectedGender 0是保密 1是男性 2是女性
     */
    public void choseGender(final int selectedGender) {
        // Sets gender and exactly one of the three selection flags, then redraws all three icons
        // and labels so only the chosen one looks selected; any value outside 0 to 2 changes
        // gender but leaves the flags and drawing as they were.
        gender = selectedGender; //用于最终提交
        switch (selectedGender) {
            case 0:
                maleSelected = false;
                femaleSelected = false;
                secretSelected = true;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                break;

            case 1:
                maleSelected = true;
                femaleSelected = false;
                secretSelected = false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                break;
            case 2:
                femaleSelected = true;
                maleSelected = false;
                secretSelected = false;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.password:
                if (hasFocus) {

                } else {
                    validatePassword();
                }
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.btn_next,
            R.id.rl_finish, R.id.icon_regist_female, R.id.icon_regist_male,
            R.id.tv_female_label, R.id.tv_male_label,
            R.id.icon_regist_baomi_userinfo, R.id.tv_baomi_label_userinfo,
            R.id.iv_select_privacy_register, R.id.tv_privacy, R.id.tv_service})
    public void onClick(View v) {
        // Routes taps from the ids bound above: next starts validation, each gender icon and its
        // label share a case, the checkbox toggles privacyChecked and its image together, and the
        // two agreement links open their pages.
        switch (v.getId()) {
            case R.id.btn_next:
                validateAndRegist();
                break;
            case R.id.icon_regist_male:
            case R.id.tv_male_label:
                choseGender(1);
                break;
            case R.id.icon_regist_female:
            case R.id.tv_female_label:
                choseGender(2);
                break;
            case R.id.icon_regist_baomi_userinfo:
            case R.id.tv_baomi_label_userinfo:
                choseGender(0);
                break;
            case R.id.iv_select_privacy_register:
                if (privacyChecked) {
                    privacyChecked = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyChecked = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_privacy:
                AppNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                AppNavigator.openServiceAgreement(mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Closes the screen directly through finish().
     */
    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEventRegistry.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityEventRegistry.getInstance().unregister(this);
    }

    @Override
    public void setAppTheme() {
    }
}
