/*
 * An SMS-code login screen that signs a user in with a phone number and a one-time code, with
 * optional third-party login buttons. initData inflates the layout, binds views, wires clicks,
 * sets up the third-party row and input watchers, then asks the server whether an image captcha is
 * required. The text watchers and the send-code result drive the SMS button through
 * reportUserStatus. That method reads two shared fields: imageVerifyOpen, set by the captcha
 * check, and smsTimer, non-null during the 60-second resend countdown. A successful login stores
 * the user in MyApplication, posts a LoginEvent and closes the screen.
 */
package com.pelmevex.app63481.activity.login;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.api.UserStatusManager;
import com.pelmevex.app63481.activity.WebviewActivity;
import host.HostConfig;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.base.BaseActivity;
import com.pelmevex.app63481.base.ActivityRegistry;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.pelmevex.app63481.entity.SimpleReplyEntity;
import com.pelmevex.app63481.entity.UsersEntity;
import com.pelmevex.app63481.entity.login.VerifyCodeEntiry;
import com.pelmevex.app63481.js.CookieUtil;
import com.pelmevex.app63481.util.ActivityTracker;
import com.pelmevex.app63481.util.StringUtils;
import com.pelmevex.app63481.util.ThirdLoginHelper;
import com.pelmevex.app63481.util.DisplayUtils;
import com.dd.processbutton.iml.ActionProcessButton;
import okhttp3.Request;

public class QuickLoginActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.et_verify_code)
    EditText et_verify_code;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;
    @BindView(R.id.tv_regist)
    TextView tv_regist;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.btn_sms)
    Button btn_sms;
    @BindView(R.id.btn_login)
    ActionProcessButton btn_login;
    @BindView(R.id.btn_qq)
    ImageView btnQq;
    @BindView(R.id.btn_weibo)
    ImageView btnWeibo;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;
    @BindView(R.id.view_left)
    View view_left;
    @BindView(R.id.view_right)
    View view_right;
    @BindView(R.id.view_check)
    View view_check;
    @BindView(R.id.con)
    RelativeLayout rl_thirdlogin_tip;
    @BindView(R.id.ll_third)
    LinearLayout ll_third;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.icon_check)
    ImageView icon_check;
    @BindView(R.id.icon_phone)
    ImageView icon_phone;
    @BindView(R.id.icon_code)
    ImageView icon_code;

    /**
     * Non-null exactly while a countdown runs. reportUserStatus ignores every request while it is
     * set, so typing cannot re-enable the button mid-countdown.
     */
    private CountDownTimer smsTimer;//验证码timer
    /**
     * Created in initLoginInputs. sendSmsCode depends on it, and it is ready because initData runs
     * initLoginInputs before any click can arrive.
     */
    private UserStatusManager<SimpleReplyEntity> smsApi;// 验证码接口

    @Override
    protected void initBeforeCreate() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, because binding looks the annotated
        // views up in the inflated layout. Until bind runs, every view field is null.
        setIsShowLoadingView(false);
        setContentView(R.layout.activity_quick_login);
        ButterKnife.bind(this);
        setSlidrCanBack();
        ActivityTracker.getInstance().add(this);

        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setContentInsetsAbsolute(0, 0);
        // ENDLESS mode makes setProgress(1) in setFormEnabled show a running indicator instead of
        // a fixed percentage.
        btn_login.setMode(ActionProcessButton.Mode.ENDLESS);

        // initLoginInputs creates smsApi and puts the SMS button in its unclickable state. The
        // captcha check runs last and answers asynchronously.
        bindClickListeners();
        initLoginInputs();
        isAllowOpenImageVerify();
    }

    /*** 是否打开图形验证码 **/
    public void isAllowOpenImageVerify() {
        verifyCodeApi = new UserStatusManager<>();
        verifyCodeApi.getImageVerifyStatus(new ResponseCallback<VerifyCodeEntiry>() {
            @Override
            public void onResponse(VerifyCodeEntiry response) {
                super.onResponse(response);
                try {
                    imageVerifyOpen = response.getData().getOpen();// 1 开启
                    if (imageVerifyOpen == 1) { //需要展示验证码
                        rl_check.setVisibility(View.VISIBLE);
                        view_check.setVisibility(View.VISIBLE);
                        imv_check.setOnClickListener(new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                clearCurrentActivity();
                            }
                        });
                        clearCurrentActivity();

                    } else { //不需要展示验证码
                        rl_check.setVisibility(View.GONE);
                        view_check.setVisibility(View.GONE);
                    }

                    loadingView.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 加载图形验证码
    private void clearCurrentActivity() {
        // Loads the captcha image from the fixed HostConfig address into imv_check. Each call
        // fetches a fresh image.
        ActivityRegistry.getInstance().loadImage(imv_check, HostConfig.IMAGE_VERIFY_CODE_URL);
    }

    private void initLoginInputs() {
        // Each flag is read from a string resource, so which platforms appear is set by resources,
        // not at runtime.
        boolean hasQQ = DisplayUtils.readBoolean(R.string.has_qq);
        boolean hasWX = DisplayUtils.readBoolean(R.string.has_weixin);
        boolean hasWB = DisplayUtils.readBoolean(R.string.has_weibo);
        // With no platform enabled, both the tip and the whole button row are hidden.
        if (!hasQQ && !hasWX && !hasWB) {
            rl_thirdlogin_tip.setVisibility(View.GONE);
            ll_third.setVisibility(View.GONE);
        } else {
            rl_thirdlogin_tip.setVisibility(View.VISIBLE);
            ll_third.setVisibility(View.VISIBLE);
            if (!hasQQ) {
                btnQq.setVisibility(View.GONE);
            } else {
                btnQq.setVisibility(View.VISIBLE);
            }

            // view_right is hidden and shown together with the Weixin button, and view_left
            // together with the Weibo button.
            if (!hasWX) {
                btnWeixin.setVisibility(View.GONE);
                view_right.setVisibility(View.GONE);
            } else {
                btnWeixin.setVisibility(View.VISIBLE);
                view_right.setVisibility(View.VISIBLE);
            }
            if (!hasWB) {
                btnWeibo.setVisibility(View.GONE);
                view_left.setVisibility(View.GONE);
            } else {
                btnWeibo.setVisibility(View.VISIBLE);
                view_left.setVisibility(View.VISIBLE);
            }

            // With QQ hidden and only one other platform left, that platform's separator is hidden
            // too. Example: QQ off, Weibo on, Weixin off hides view_left, so the Weibo icon stands
            // alone. With Weibo and Weixin both on, both separators stay.
            if ((btnQq.getVisibility() == View.GONE)) {
                if ((btnWeibo.getVisibility() == View.VISIBLE) && (btnWeixin.getVisibility() == View.GONE)) {
                    view_left.setVisibility(View.GONE);
                } else if ((btnWeibo.getVisibility() == View.GONE) && (btnWeixin.getVisibility() == View.VISIBLE)) {
                    view_right.setVisibility(View.GONE);
                }
            }
        }
        smsApi = new UserStatusManager<>();
        // State 1 makes the SMS button unclickable until the watchers see valid input.
        reportUserStatus(1);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Without a captcha, a trimmed phone length of exactly 11 enables sending. With a
                // captcha, the captcha field must also hold exactly 4 characters. Example: 11
                // digits plus a 3-character captcha gives state 1.
                if (imageVerifyOpen == 0) { // 不需要展示验证码
                    if (s.toString().trim().length() == 11) {
                        reportUserStatus(2);
                    } else {
                        reportUserStatus(1);
                    }
                } else { //需要展示验证码
                    if (s.toString().trim().length() == 11 && et_check.getText().toString().length() == 4) {
                        reportUserStatus(2);
                    } else {
                        reportUserStatus(1);
                    }
                }
                // The icon only reflects empty versus non-empty and does not depend on validity.
                if (StringUtils.isEmpty(s.toString())) {
                    icon_phone.setBackgroundResource(R.mipmap.ic_quick_phone_normal);
                } else {
                    icon_phone.setBackgroundResource(R.mipmap.ic_quick_phone_enable);
                }
            }
        });
        et_verify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    icon_code.setBackgroundResource(R.mipmap.ic_quick_code_normal);
                } else {
                    icon_code.setBackgroundResource(R.mipmap.ic_quick_code_enable);
                }
            }
        });
        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    icon_check.setBackgroundResource(R.mipmap.ic_quick_pic_normal);
                } else {
                    icon_check.setBackgroundResource(R.mipmap.ic_quick_pic_enable);
                }
                // This watcher always applies the captcha rule, because the field can only be
                // typed into while the captcha row is visible. Editing either field re-evaluates
                // the same phone and captcha pair.
                if(s.toString().trim().length() ==  4 && et_phone.getText().toString().length() == 11){
                    reportUserStatus(2);
                }else{
                    reportUserStatus(1);
                }
            }
        });
    }

    /**
     * Every clickable view routes to onClick, which dispatches on the view id.
     */
    private void bindClickListeners() {
        tv_password_login.setOnClickListener(this);
        tv_regist.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        btn_sms.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        btnQq.setOnClickListener(this);
        btnWeibo.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both the close area and the password-login link simply finish, returning to whatever
            // screen opened this one.
            case R.id.rl_finish:
            case R.id.tv_password_login:
                finish();
                break;
            case R.id.btn_login:
                doLogin();
                break;
            case R.id.tv_regist:
                startActivity(new Intent(this, RegistIdentifyPhoneActivity.class));
                break;
            case R.id.tv_forget:
                // The password-recovery page opens in WebviewActivity with its URL from resources,
                // plus a type_find_password flag for that screen.
                Bundle bundle = new Bundle();
                bundle.putString("url", getResources().getString(R.string.find_password_url));
                Intent intent = new Intent(this, WebviewActivity.class);
                intent.putExtra("type_find_password", true);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.btn_sms:
                sendSmsCode();
                break;
            case R.id.btn_qq:
                // When the platform's _web string equals "true", a web page is opened instead of
                // native login. Otherwise ThirdLoginHelper gets the platform name and the negation
                // of its support_sso flag. Boolean.valueOf yields true only for "true", ignoring
                // case, so any other resource value passes true.
                if (getString(R.string.qq_web).equals("true")) {
                    String url = context.getString(R.string.qq_web_url);
                    Intent qqIntent = new Intent(context, WebviewActivity.class);
                    qqIntent.putExtra("url", url);
                    startActivity(qqIntent);
                } else {
                    boolean supportSSOQQ = Boolean.valueOf(getString(R.string.support_sso_qq));
                    // Each tap replaces thirdLoginHelper, and only the latest one is released in
                    // onDestroy.
                    thirdLoginHelper = new ThirdLoginHelper(QQ.NAME, context, supportSSOQQ ? false : true, this);
                    thirdLoginHelper.login();
                }
                break;
            case R.id.btn_weibo:
                if (getString(R.string.weibo_web).equals("true")) {
                    String url = context.getString(R.string.weibo_web_url);
                    Intent weiboIntent = new Intent(context, WebviewActivity.class);
                    weiboIntent.putExtra("url", url);
                    startActivity(weiboIntent);
                } else {
                    boolean supportSSOWeibo = Boolean.valueOf(getString(R.string.support_sso_weibo));
                    thirdLoginHelper = new ThirdLoginHelper(SinaWeibo.NAME, context, supportSSOWeibo ? false : true, this);
                    thirdLoginHelper.login();
                }
                break;
            case R.id.btn_weixin:
                if (getString(R.string.weixin_web).equals("true")) {
                    String url = context.getString(R.string.weixin_web_url);
                    Intent weixinIntent = new Intent(context, WebviewActivity.class);
                    weixinIntent.putExtra("url", url);
                    startActivity(weixinIntent);
                } else {
                    // If WeChat is not installed, a toast is shown and the method returns before
                    // any helper is created.
                    final boolean isExist = DisplayUtils.isAppInstalled(context,
                            context.getString(R.string.wechat_package_name));
                    if (!isExist) {
                        Toast.makeText(context,
                                context.getString(R.string.remind_install_wechat), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    boolean supportSSOWechat = Boolean.valueOf(getString(R.string.support_sso_weixin));
                    thirdLoginHelper = new ThirdLoginHelper(Wechat.NAME, context, supportSSOWechat ? false : true, this);
                    thirdLoginHelper.login();
                }
                break;
        }
    }

    /**
     * Only emptiness is checked here, with no length rule. The form is disabled before the
     * request, and each failure path re-enables it.
     */
    private void doLogin() {
        String phone = et_phone.getText().toString().trim();
        String code = et_verify_code.getText().toString().trim();
        if(StringUtils.isEmpty(phone)) {
            Toast.makeText(context,"手机号不能为空！",Toast.LENGTH_SHORT).show();
        }else if(StringUtils.isEmpty(code)) {
            Toast.makeText(context,"验证码不能为空！",Toast.LENGTH_SHORT).show();
        }else {
            setFormEnabled(false);
            loginWithPhone(phone,code);
        }
    }

    //验证码登录接口
    private void loginWithPhone(String phone, String code) {
        UserStatusManager api = new UserStatusManager<>();
        api.loginByPhone(phone,code,new ResponseCallback<UsersEntity>() {
            @Override
            public void onResponse(final UsersEntity entity) {
                super.onResponse(entity);
                // The result is handled 1000 ms later on the main thread through btn_login's
                // handler, so the progress indicator shows for at least a second.
                btn_login.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(entity != null){
                            if(entity.getRet() == 0){
                                // On ret 0 the old tokens and cookies are cleared before the new
                                // user data is stored. This keeps the new session from carrying a
                                // previous login's credentials.
                                MyApplication.setThird_app_token(null);
                                MyApplication.setWap_token(null);
                                //清空Cookie
                                CookieUtil.removeCookie(context);
                                MyApplication.getInstance().setIsLogin(true);
                                MyApplication.getInstance().setUserDataEntity(entity.getData());
                                MyApplication.getInstance().setUid(entity.getData().getUid());
                                MyApplication.getInstance().setUserName(entity.getData().getUsername() + "");
                                // The cached parent-forum list is emptied so it is reloaded for
                                // the new user.
                                MyApplication.getInstance().getParentForumsList().clear();
                                entity.getData().save();//保存登陆状态到本地
                                LoginEvent postEvent = new LoginEvent();
                                postEvent.setUid(entity.getData().getUid());
                                postEvent.setHasReceived(entity.getData().getHas_received());
                                // Listeners on the application bus receive the uid and
                                // has_received value of the logged-in user.
                                MyApplication.getBus().post(postEvent);
                                finish();
                            }else {
                                // A non-zero ret re-enables the form and shows the server's
                                // message text.
                                setFormEnabled(true);
                                Toast.makeText(QuickLoginActivity.this,entity.getText(),Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                },1000);
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                // On a network or parse failure, the form is re-enabled so the user can retry.
                setFormEnabled(true);
            }
        });
    }

    //发送验证码接口
    private void sendSmsCode() {
        // The phone number is not trimmed here. Only a non-empty number whose length is not 11 is
        // rejected, and the button itself becomes clickable only once a watcher has seen an
        // 11-character trimmed number.
        String strPhoneNo = et_phone.getText().toString();
        if (!TextUtils.isEmpty(strPhoneNo) && strPhoneNo.length() != 11) {
            Toast.makeText(
                    context,
                    getResources().getString(R.string.mobile_num_no_full),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Stays null when no captcha is required, and is sent as null in that case.
        String codeText = null;//验证码
        if (imageVerifyOpen == 1){//需要展示验证码
            codeText = et_check.getText().toString();
            if(StringUtils.isEmpty(codeText)){
                Toast.makeText(
                        context,
                        getResources().getString(R.string.check_verify_code),
                        Toast.LENGTH_LONG).show();
                return;
            }
        }
        smsApi.sendSmsCode(strPhoneNo, codeText,new ResponseCallback<SimpleReplyEntity>() {
                    @Override
                    public void onResponse(SimpleReplyEntity response) {
                        super.onResponse(response);
                        try {
                            int ret = response.getRet();
                            String text = response.getText();
                            // ret 0 moves the button into countdown state 3. Any other ret shows
                            // the server's text. Only Resources.NotFoundException is caught.
                            if (ret == 0) {
                                reportUserStatus(3);
                            } else {
                                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /** 验证码页面状态控制  1 不可点击  2可点击 3倒计时 **/
    private void reportUserStatus(int status) {
        if (smsTimer == null) {
            switch (status) {
                case 1:
                    btn_sms.setClickable(false);
                    btn_sms.setBackgroundResource(R.drawable.selector_btn_send_sms);
                    btn_sms.setText(R.string.get_sms_code);
                    break;
                case 2:
                    btn_sms.setClickable(true);
                    btn_sms.setBackgroundResource(R.drawable.selector_btn_send_sms);
                    btn_sms.setText(R.string.get_sms_code);
                    break;
                case 3:
                    btn_sms.setClickable(false);
                    btn_sms.setBackgroundResource(R.drawable.shape_btn_sending_sms);
                    // This label covers the moment before the first tick rewrites it.
                    btn_sms.setText("(60)重新发送");
                    startCountDown();
                    break;
            }
        }
    }

    /** 验证码计时器  **/
    private void startCountDown() {
        // Runs 60 seconds with one-second ticks. The label uses integer division, so 42600 ms
        // remaining shows "(42)重新发送".
        smsTimer = new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                btn_sms.setText("(" + millisUntilFinished / 1000 + ")重新发送");
            }

            public void onFinish() {
                // smsTimer must be cleared before calling reportUserStatus(2); otherwise its guard
                // would skip the update. State 2 makes the button clickable whatever the fields
                // currently hold.
                smsTimer = null;
                reportUserStatus(2);
            }
        };
        smsTimer.start();
    }

    /**
     * Progress 1 starts the endless indicator and 0 stops it. btn_login and btn_sms are not in the
     * toggled set, so their clickability is left as it was.
     */
    private void setFormEnabled(boolean enabled) {
        try {
            if(enabled){
                btn_login.setProgress(0);
                toolbar.setEnabled(true);
                et_phone.setEnabled(true);
                et_check.setEnabled(true);
                et_verify_code.setEnabled(true);
                tv_regist.setEnabled(true);
                tv_forget.setEnabled(true);
                btnQq.setEnabled(true);
                btnWeibo.setEnabled(true);
                btnWeixin.setEnabled(true);
            }else{
                btn_login.setProgress(1);
                toolbar.setEnabled(false);
                et_phone.setEnabled(false);
                et_check.setEnabled(false);
                et_verify_code.setEnabled(false);
                tv_regist.setEnabled(false);
                tv_forget.setEnabled(false);
                btnQq.setEnabled(false);
                btnWeibo.setEnabled(false);
                btnWeixin.setEnabled(false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Holds only the most recent third-party login, so onDestroy can release it.
     */
    private ThirdLoginHelper thirdLoginHelper;
    private UserStatusManager<VerifyCodeEntiry> verifyCodeApi;// 是否打开图形验证码接口
    /**
     * Written only by the captcha check; 1 means the captcha is required.
     */
    private int imageVerifyOpen = 0; //是否开启图形验证码 0 不开启 1 开启

    @Override
    public void onBackPressed() {
        // Back closes the screen directly, with no confirmation.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity is re-registered on each resume, as it was in initData, and is removed in
        // onDestroy.
        ActivityTracker.getInstance().add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTracker.getInstance().remove(this);
        // Cancelling the timer stops onTick and onFinish from touching views after the screen is
        // gone.
        if(smsTimer != null){
            smsTimer.cancel();
        }
        if(thirdLoginHelper != null){
            thirdLoginHelper.release();
        }
    }
}
