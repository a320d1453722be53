/*
 * Collects a username and gender after a third-party sign-in and submits them as a registration.
 * Its values arrive as intent extras, and initView fills the form from them. choseGender keeps the
 * three gender flags, the icons and the labels in step, and the next button runs submitUserInfo,
 * which validates the form and calls registerThirdLogin. That method posts the form to
 * UserAccountService.register with a RegisterRequestCallback; the callback reads progressDialog
 * and mContext back through the static accessors and re-enables the form through
 * setViewEnableStatus. When no phone extra is present, a bind-account link and the agreement row
 * are shown, and the agreement must be accepted before submitting.
 */
package com.pelmevex.app63481.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app63481.R;
import com.pelmevex.app63481.util.AppNavigator;
import com.pelmevex.app63481.util.ActivityEventRegistry;
import com.pelmevex.app63481.wedgit.ClearableEditText;
import com.pelmevex.app63481.wedgit.dialog.BindConfirmDialog;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.wangjing.dbhelper.model.UserDataEntity;
import com.wangjing.utilslibrary.StringUtils;

import network.ApiClient;

import java.util.HashMap;
import java.util.Map;

import security.BlackBoxHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import api.UserAccountService;

import dialog.DialogFactory;

import retrofit2.Call;

/**
 * 第三方登陆填写用户信息
 */
public class ThirdLoginFillUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {

    /**
     * Gender code sent to the server: choseGender uses 1 for male, 2 for female and 0 for the
     * baomi option, and 2 holds until initView reads the extra.
     */
    public int gender = 2;
    @BindView(R.id.et_username)
    ClearableEditText mUsernameEditText;
    @BindView(R.id.v_username_divider)
    View v_username_divider;
    @BindView(R.id.iv_privacy_userinfo)
    ImageView iv_isselect_privacy;
    /**
     * 是否选择协议
     */
    public boolean privacyChecked = false;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.tv_bind_account)
    TextView tvBindAccount;
    @BindView(R.id.btn_next)
    VariableStateButton btn_next;
    @BindView(R.id.icon_regist_male)
    ImageView icon_regist_male;
    @BindView(R.id.icon_regist_female)
    ImageView icon_regist_female;
    @BindView(R.id.icon_regist_baomi)
    ImageView icon_regist_baomi;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.tv_male_label)
    TextView tv_male_label;
    @BindView(R.id.tv_female_label)
    TextView tv_female_label;
    @BindView(R.id.tv_baomi_label)
    TextView tv_baomi_label;


    /**
     * Read from the third_login_username extra. It is sent as the nickname and forwarded to
     * BindAccountActivity even if the user edits the text field.
     */
    public String username;

    /**
     * Created in initView and shown by registerThirdLogin; RegisterRequestCallback dismisses it
     * through getProgressDialog.
     */
    public ProgressDialog progressDialog;

    /**
     * After choseGender runs with 0, 1 or 2, exactly one of these flags is true;
     * updateNextButtonState and submitUserInfo each require one of them.
     */
    public boolean maleSelected = false;
    public boolean femaleSelected = false;
    public boolean secretSelected = false;

    // Accessors used by the registration callbacks
    public static ProgressDialog getProgressDialog(ThirdLoginFillUserInfoActivity activity) {
        return activity.progressDialog;
    }

    /**
     * Every context accessor here returns the same mContext; the separate names only mark which
     * callback path uses it.
     */
    public static Context getInfoContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getSuccessContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getFailureContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getRegistContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    public static Context getDialogContext(ThirdLoginFillUserInfoActivity activity) {
        return activity.mContext;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and binding must finish before initView
        // touches the bound views.
        setContentView(R.layout.activity_regist_user_info);
        ButterKnife.bind(this);
        setSlideBack();
        initView();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void finish() {
        super.finish();
    }


    /**
     * Attaches the focus and gender listeners after initView has applied the first gender. Each
     * icon and its label call choseGender with the same code, so tapping either one has the same
     * effect.
     */
    private void initListener() {
        mUsernameEditText.setOnFocusChangeListener(this);

        icon_regist_male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });
        icon_regist_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });
        tv_male_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(1);
            }
        });
        tv_female_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(2);
            }
        });
        icon_regist_baomi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(0);
            }
        });
        tv_baomi_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseGender(0);
            }
        });
        // The watcher does nothing, so typing never calls updateNextButtonState; the button state
        // is rechecked only when a gender is chosen.
        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initView() {
        username = getIntent().getStringExtra("third_login_username");
        // The name is set before choseGender runs, so the check in updateNextButtonState already
        // sees it.
        mUsernameEditText.setText(username);
        progressDialog = DialogFactory.createProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));

        String genderString = getIntent().getStringExtra("third_login_gender");
        // Only the exact extra "男" selects male (1). Anything else, including a missing extra,
        // selects female (2), so initView never preselects 0.
        if (!StringUtils.isEmpty(genderString) && genderString.equals("男")) {
            gender = 1;
        } else {
            gender = 2;
        }
        choseGender(gender);

        // Without a phone extra, the bind link and the agreement row are shown; the btn_next
        // handler checks the row's visibility to decide whether agreement is required.
        if (StringUtils.isEmpty(getIntent().getStringExtra("phone"))) {
            tvBindAccount.setVisibility(View.VISIBLE);
            llService.setVisibility(View.VISIBLE);
        } else {
            tvBindAccount.setVisibility(View.GONE);
            llService.setVisibility(View.GONE);
        }

        initListener();
    }

    private void updateNextButtonState() {
        // The name is not trimmed here, so "  " with a gender chosen makes the button clickable,
        // but submitUserInfo then rejects it.
        if ((maleSelected || femaleSelected || secretSelected) && !StringUtils.isEmpty(mUsernameEditText.getText().toString())) {
            btn_next.setClickable(true);
        } else {
            btn_next.setClickable(false);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void submitUserInfo() {
        // Trimmed before the empty check, so a name of only spaces is rejected here with a toast.
        final String userNameStr = mUsernameEditText.getText().toString().trim();

        if (StringUtils.isEmpty(userNameStr)) {
            Toast.makeText(mContext, getResources().getString(R.string.input_username), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!femaleSelected && !maleSelected && !secretSelected) {
            Toast.makeText(mContext, getString(R.string.warn_regist_select_gender), Toast.LENGTH_SHORT).show();
            return;
        }
        // A null phone is passed on as it is; registerThirdLogin then leaves it out of the
        // request.
        String phone = getIntent().getExtras().getString("phone");
        String blackBox = BlackBoxHelper.getBlackBox(getApplicationContext());
        String thirdPartyType = getIntent().getStringExtra("third_login_type");
        String openId = getIntent().getStringExtra("third_login_open_id");
        String unionId = getIntent().getStringExtra("third_login_unionId");
        String userIcon = getIntent().getStringExtra("third_login_usericon");
        //完善资料可以用户名/昵称一起提交
        registerThirdLogin(userNameStr, gender, phone, 1, thirdPartyType, openId, unionId, userIcon, blackBox);
    }

    /**
     * 性别选择
     */
    public void choseGender(int g) {
        // Stores the code first, then sets the flags, icons and label colours for it and rechecks
        // the button; codes other than 0, 1 or 2 only change gender.
        gender = g;
        switch (g) {
            case 0:
                femaleSelected = false;
                maleSelected = false;
                secretSelected = true;

                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);

                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_4B8DFF));
                updateNextButtonState();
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
                updateNextButtonState();
                break;
            case 2:
                femaleSelected = true;
                maleSelected = false;
                secretSelected = false;
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(R.color.color_gender_unselected));

                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);

                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                updateNextButtonState();
                break;
        }
    }

    @OnClick({R.id.tv_bind_account, R.id.iv_privacy_userinfo, R.id.tv_service, R.id.rl_finish, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Agreement is required only while the agreement row is visible, which is when no
                // phone extra was passed.
                if (llService.getVisibility() == View.VISIBLE) {
                    if (!privacyChecked) {
                        final BindConfirmDialog bindConfirmDialog = new BindConfirmDialog(mContext);
                        // The dialog's confirm action runs the same disable-and-submit steps as
                        // the direct path; the return stops the tap from submitting before the
                        // user confirms.
                        bindConfirmDialog.show(new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // 点击我已阅读并同意
                                setViewEnableStatus(false);
                                submitUserInfo();
                                return null;
                            }
                        });
                        return;
                    } else {
                        // Views are disabled before submitting so a second tap cannot send another
                        // request; the callback re-enables them on failure.
                        setViewEnableStatus(false);
                        submitUserInfo();
                    }
                } else {
                    setViewEnableStatus(false);
                    submitUserInfo();
                }


                break;
            case R.id.iv_privacy_userinfo:
                // Toggles the agreement flag and swaps its icon to match.
                if (privacyChecked) {
                    privacyChecked = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyChecked = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.tv_service:
                AppNavigator.openServiceAgreement(ThirdLoginFillUserInfoActivity.this.mContext);
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_bind_account:
                // Forwards the third-party extras to BindAccountActivity, along with the username
                // read in initView; this activity is not finished here.
                String type = getIntent().getStringExtra("third_login_type");
                String openId = getIntent().getStringExtra("third_login_open_id");
                String unionId = getIntent().getStringExtra("third_login_unionId");
                String nickname = getIntent().getStringExtra("third_login_nickname");
                String user_gender = getIntent().getStringExtra("third_login_gender");
                Intent intent = new Intent(mContext, BindAccountActivity.class);
                intent.putExtra("third_login_username", username);
                intent.putExtra("third_login_unionId", unionId);
                intent.putExtra("third_login_open_id", openId);
                intent.putExtra("third_login_type", type);
                intent.putExtra("third_login_nickname", nickname);
                intent.putExtra("third_login_gender", user_gender);
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * 注册
     *
     * @param gender
     */
    public final void registerThirdLogin(String header, int gender, String phone, int needBindThird, String type, String openId, String unionId, String avatar, String black_box) {
        // Shown before the request is built; RegisterRequestCallback dismisses it in each of its
        // reply methods.
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("username", header);
        map.put("gender", gender);
        // Prefixing "" turns a missing comeType into "null", so only an explicit "umeng" sends the
        // record id, and in that case the phone is not sent.
        if ("umeng".equals("" + getIntent().getStringExtra("comeType"))) {
            map.put("umeng_record_id", "" + getIntent().getStringExtra("umeng_record_id"));
        } else {
            // The phone is left out when it is null, empty or the literal string "null".
            if (!TextUtils.isEmpty(phone) && !"null".equals(phone)) {
                map.put("phone", "" + phone);
            }
        }
        map.put("needBindThird", needBindThird);
        map.put("thirdPartyType", type);
        map.put("openId", openId);
        map.put("unionId", unionId);
        map.put("black_box", black_box);
        // The nickname comes from the username field read in initView, while "username" holds the
        // text typed into the form.
        map.put("nickname", username);

        UserAccountService userAccountService = ApiClient.getInstance().create(UserAccountService.class);
        Call<BaseEntity<UserDataEntity>> call = userAccountService.register(map);
        // The request values are copied into the callback so the success path can save the
        // third-party account and pass the avatar and gender on.
        call.enqueue(new RegisterRequestCallback(
                this,
                type,
                openId,
                unionId,
                avatar,
                gender
        ));
    }

    /**
     * Changes the name field, the male and female icons and the next button; the baomi icon and
     * the labels are not changed here.
     */
    public void setViewEnableStatus(boolean enabled) {
        mUsernameEditText.setEnabled(enabled);
        icon_regist_female.setEnabled(enabled);
        icon_regist_male.setEnabled(enabled);
        btn_next.setEnabled(enabled);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the username field registers this listener, so the id check just guards the divider
        // colour change.
        if (v.getId() == R.id.et_username) {
            //获取焦点
            if (hasFocus) {
                v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
            } else {
                //失去焦点
                v_username_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the registry holds this activity only
        // between the two calls.
        ActivityEventRegistry.getInstance().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityEventRegistry.getInstance().unregister(this);
    }
}
