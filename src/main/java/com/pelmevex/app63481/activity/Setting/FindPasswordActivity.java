/*
 * Resets the login password using an SMS code and, when the server asks for one, a picture code.
 * On start, it fetches a config that says whether the picture code is needed. The answer either
 * loads the picture image or hides its row. Requesting an SMS code locks the code button into a
 * 60-second countdown. Submitting validates the fields locally and then sends findPassword. On
 * success, the user is logged out locally and a dialog leads to MainTabActivity with should_login
 * set. A shared TextWatcher keeps the submit button enabled only while the SMS code, new password
 * and confirmation are all filled.
 */
package com.pelmevex.app63481.activity.Setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.pelmevex.app63481.MainTabActivity;
import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.api.EntityRequest;
import com.pelmevex.app63481.api.UserStatusManager;
import host.HostConfig;
import com.pelmevex.app63481.callback.ResponseCallback;
import com.pelmevex.app63481.base.ActivityRegistry;
import com.pelmevex.app63481.base.BaseActivity;
import com.pelmevex.app63481.event.LogoutEvent;
import com.pelmevex.app63481.entity.BaseResultEntity;
import com.pelmevex.app63481.entity.UserDataEntity;
import com.pelmevex.app63481.entity.login.UserStatusEntity;
import com.pelmevex.app63481.entity.login.VerifyCodeEntiry;
import com.pelmevex.app63481.js.CookieUtil;
import com.pelmevex.app63481.util.StringUtils;
import com.pelmevex.app63481.wedgit.SuccessDialog;
import okhttp3.Request;
import com.umeng.message.UTrack;

import java.util.List;

/**
 * 修改登录密码
 */

public class FindPasswordActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG=FindPasswordActivity.class.getSimpleName();
    private Button codeButton;
    /**
     * Non-null only while a countdown runs. setCodeButtonState ignores every state change while it
     * is set, and onFinish clears it.
     */
    private CountDownTimer countDownTimer;
    private EditText picCodeEdit, verifyCodeEdit, newPasswordEdit, confirmPasswordEdit;
    private Button nextButton;
    private LinearLayout picCodeLayout, changePicLayout;
    private ImageView picCodeImage;
    /**
     * Created on the first config request and reused when the user taps retry.
     */
    private UserStatusManager<VerifyCodeEntiry> verifyCodeRequest;
    /**
     * Holds 0 until the config response sets it to the server's open value. Only 1 loads the
     * picture image. The code button skips the picture code only when this is 0.
     */
    private int picCodeRequired=0;
    /**
     * Shared by sendSmsCode and findPassword, and created by whichever of the two runs first.
     */
    private EntityRequest<BaseResultEntity> resetPasswordRequest;
    private UserStatusManager<UserStatusEntity> userStatusRequest;
    private ProgressDialog progressDialog;
    private Toolbar toolbar;
    private InputMethodManager inputMethodManager;

    @Override
    protected void initBeforeCreate() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_password);
        setSlidrCanBack();
        bindViews();
        toolbar.setContentInsetsAbsolute(0, 0);
        bindListeners();
        // Runs after bindViews because the response handler touches picCodeLayout and
        // picCodeImage.
        requestVerifyCode();

    }

    private void bindViews() {
        toolbar= findViewById(R.id.toolbar);
        picCodeLayout= findViewById(R.id.ll_pic_code);
        changePicLayout= findViewById(R.id.ll_change_pic);
        picCodeEdit= findViewById(R.id.et_pic_code);
        verifyCodeEdit= findViewById(R.id.et_verify_code);
        newPasswordEdit= findViewById(R.id.et_password_new);
        confirmPasswordEdit= findViewById(R.id.et_password_again);
        picCodeImage= findViewById(R.id.iv_pic_code);
        nextButton= findViewById(R.id.btn_next);
        codeButton= findViewById(R.id.btn_code);
    }

    private void bindListeners() {
        nextButton.setOnClickListener(this);
        codeButton.setOnClickListener(this);
        changePicLayout.setOnClickListener(this);
        picCodeEdit.addTextChangedListener(textWatcher);
        verifyCodeEdit.addTextChangedListener(textWatcher);
        newPasswordEdit.addTextChangedListener(textWatcher);
        confirmPasswordEdit.addTextChangedListener(textWatcher);
        toolbar.setOnTouchListener(touchListener);
    }

    /**
     * Fetches whether a picture code is needed. On a network error, loadingView shows a failed
     * state whose click repeats this whole request. loadingView is null-checked each time because
     * the handlers may run when it is absent.
     */
    private void requestVerifyCode() {
        if(loadingView!=null){
            loadingView.showLoading();
        }
        if (verifyCodeRequest == null) {
            verifyCodeRequest = new UserStatusManager<>();
        }
        verifyCodeRequest.getVerifyCodeConfig(new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                handleVerifyCodeResponse((VerifyCodeEntiry) response);
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception ex) {
                super.onError(request, ex);
                try {
                    if (loadingView != null) {
                        loadingView.showFailed();
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestVerifyCode();
                            }
                        });
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            // A ret of 0 counts as success; any other ret shows an error state with retry plus the
            // server's text. If ret is 0 but data is null, picCodeRequired keeps its old value and
            // the picture row stays visible.
            public void handleVerifyCodeResponse(VerifyCodeEntiry response) {
                super.onResponse(response);
                switch (response.getRet()){
                    case 0:
                        if (loadingView != null) {
                            loadingView.dismissLoadingView();
                        }
                        if (response.getData() != null) {
                            // For example, open=1 loads the image and keeps the row. open=0 hides
                            // the row, and the code button then sends without reading the picture
                            // field.
                            picCodeRequired =  response.getData().getOpen();
                            if(picCodeRequired == 1){
                                loadPicCode();
                            }else{
                                picCodeLayout.setVisibility(View.GONE);
                            }
                        }
                        break;
                    default:
                        if (loadingView != null) {
                            loadingView.showError(false);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestVerifyCode();
                                }
                            });
                        }
                        Toast.makeText(context,response.getText(),Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }
    /**
     * Fetches a fresh image from HostConfig.PIC_CODE_URL into picCodeImage. It is called on first
     * load, on the change-picture click, and after an SMS code is sent.
     */
    private void loadPicCode() {
        ActivityRegistry.getInstance().loadImage(picCodeImage, HostConfig.PIC_CODE_URL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so onTick and onFinish cannot touch the button after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit in the four watched fields recomputes the submit button. Only three of them
            // decide its state.
            updateNextButton();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_change_pic:
                loadPicCode();
                // The old typed code is cleared because it belongs to the image that was just
                // replaced.
                picCodeEdit.setText("");
                break;
            // Checks run in this order, each stopping with a toast: the SMS code is empty; either
            // password field is empty; the two passwords differ; StringUtils.isPasswordValid
            // rejects the password. The picture code is not checked here and is passed as typed.
            case R.id.btn_next:
                String picCode = picCodeEdit.getText().toString();
                String verifyCode = verifyCodeEdit.getText().toString();
                if (TextUtils.isEmpty(verifyCode)) {
                    Toast.makeText(context, "请填写验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                String newPassword = newPasswordEdit.getText().toString();
                if (!TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confirmPasswordEdit.getText().toString())) {

                    if (newPassword.equals(confirmPasswordEdit.getText().toString())) {
                        if (StringUtils.isPasswordValid(newPassword)) {
                            resetPassword(picCode, verifyCode, newPassword);
                        } else {
                            Toast.makeText(context, "密码输入在6位到16位之间", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(context, "输入密码不一致", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "请填写密码", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_code:
                // When no picture code is needed, the SMS request is sent without reading the
                // picture field.
                if (picCodeRequired == 0) {
                    requestSmsCode("");
                    return;
                }
                picCode = picCodeEdit.getText().toString();
                if (TextUtils.isEmpty(picCode)) {
                    Toast.makeText(context, "请先填写图形验证码", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    requestSmsCode(picCode);
                }

                break;
        }
    }

    /**
     * The progress dialog is created once and reused. It is dismissed on both the error path and
     * the response path, so it never stays up after a reply.
     */
    private void resetPassword(String picCode, String smsCode, String newPassword) {
        if (resetPasswordRequest == null) {
            resetPasswordRequest = new EntityRequest<>();
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage("正在提交中。。。");
        progressDialog.show();
        resetPasswordRequest.findPassword(picCode, smsCode, newPassword, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                handleResetResponse((BaseResultEntity) response);
            }

            @Override
            public void onError(Request request, Exception ex) {
                super.onError(request, ex);
                progressDialog.dismiss();
            }

            public void handleResetResponse(final BaseResultEntity response){
                super.onResponse(response);
                progressDialog.dismiss();
                switch (response.getRet()){
                    case 0:
                        // The local session is cleared before the dialog appears. The dialog
                        // cannot be cancelled, so leaving it means pressing confirm, which opens
                        // MainTabActivity with should_login set to true.
                        logoutUser();
                        //修改成功弹出修改成功的提示框
                        SuccessDialog successDialog = new SuccessDialog(context);
                        successDialog.setCancelable(false);
                        successDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(FindPasswordActivity.this, MainTabActivity.class);
                                intent.putExtra("should_login",true);
                                FindPasswordActivity.this.startActivity(intent);
                            }
                        });
                        successDialog.showDialog("修改登录密码成功之后,需要重新登录哟~","确定");
                        break;
                    default:
                        Toast.makeText(FindPasswordActivity.this.context,response.getText(),Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    /**
     * Acts only if a UserDataEntity row exists, so calling it with no stored user does nothing. It
     * removes the cookie, deletes the push alias built from the uid, and reports status 0. It then
     * deletes the stored user rows, clears the tokens and the app's session fields, posts
     * LogoutEvent and clears mTags.
     */
    private void logoutUser() {
        List<UserDataEntity> userList = new Select().from(
                UserDataEntity.class).execute();
        if (userList.size() > 0) {
            CookieUtil.removeCookie(this);
            try {
                // Any exception from the alias deletion is swallowed, so the rest of the logout
                // still runs. A failed deletion that reports a message is only logged.
                MyApplication.getInstance().getmPushAgent().deleteAlias(MyApplication.getInstance().getUid() + "", "kUMessageAliasTypeUserId", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        if (!b && s != null) {
                            Log.e(TAG, "removeAlias--->" + s);
                        }
                    }
                });
            } catch (Exception e) {

            }
            reportUserStatus(0);
            new Delete().from(UserDataEntity.class).execute();
            MyApplication.setThird_app_token(null);
            MyApplication.setWap_token(null);
            MyApplication.getInstance().setIsLogin(false);
            MyApplication.getInstance().setUserDataEntity(null);
            MyApplication.getInstance().setUid(0);
            MyApplication.getInstance().setUserName(null);
            MyApplication.getInstance().getParentForumsList().clear();

            MyApplication.getBus().post(new LogoutEvent());
            MyApplication.mTags.clear();

        }
    }

    /**
     * The status update is sent without further handling. Its response is only passed on to the
     * base callback.
     */
    private void reportUserStatus(int status) {
        if(userStatusRequest==null){
            userStatusRequest=new UserStatusManager<>();
        }
        userStatusRequest.updateUserStatus(status, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                handleUserStatusResponse((UserStatusEntity) response);
            }

            public void handleUserStatusResponse(UserStatusEntity response) {
                super.onResponse(response);
            }
        });
    }

    /**
     * On success, the SMS field is cleared and state 3 starts the countdown. The picture image is
     * reloaded as well. A non-zero ret only toasts the server's text and leaves the button
     * clickable.
     */
    private void requestSmsCode(String picCode) {
        if(resetPasswordRequest==null){
            resetPasswordRequest=new EntityRequest<>();
        }
        resetPasswordRequest.sendSmsCode(3, picCode, new ResponseCallback() {

            @Override
            public void onResponse(Object response) {
                handleSmsCodeResponse((BaseResultEntity) response);
            }

            @Override
            public void onError(Request request, Exception ex) {
                super.onError(request, ex);
                Toast.makeText(context,getString(R.string.http_request_failed),Toast.LENGTH_SHORT).show();
            }

            public void handleSmsCodeResponse(BaseResultEntity response) {
                super.onResponse(response);
                switch (response.getRet()){
                    case 0:
                        verifyCodeEdit.setText("");
                        setCodeButtonState(3);
                        loadPicCode();
                        break;
                    default:
                        Toast.makeText(FindPasswordActivity.this.context,response.getText(),Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    /**
     * Runs 60 seconds in 1-second ticks. The button shows the whole seconds left; for example,
     * 42500 ms remaining displays 42.
     */
    private void startCountDown() {
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeButton.setText(String.format("%dS后重新获取", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // The timer is cleared first because setCodeButtonState does nothing while
                // countDownTimer is non-null. Without this, state 2 would never re-enable the
                // button.
                countDownTimer = null;
                setCodeButtonState(2);
            }
        };
        countDownTimer.start();

    }

    /**
     * State 1 is grey and disabled, 2 is orange and clickable, and 3 is grey and disabled and
     * starts the countdown. Any other value does nothing. A call made during a running countdown
     * is ignored, so a second state 3 cannot start a second timer.
     */
    private void setCodeButtonState(int state) {
        if (countDownTimer == null) {
            switch (state) {
                case 1:
                    codeButton.setBackgroundResource(R.drawable.corner_ddd_hollow);
                    codeButton.setTextColor(getResources().getColor(R.color.color_999999));
                    codeButton.setClickable(false);
                    codeButton.setText(R.string.get_sms_code);
                    break;
                case 2:
                    codeButton.setBackgroundResource(R.drawable.corner_orange_hollow);
                    codeButton.setTextColor(getResources().getColor(R.color.color_ff6633));
                    codeButton.setClickable(true);
                    codeButton.setText(R.string.get_sms_code);
                    break;
                case 3:
                    codeButton.setBackgroundResource(R.drawable.corner_ddd_hollow);
                    codeButton.setTextColor(getResources().getColor(R.color.color_999999));
                    codeButton.setClickable(false);
                    codeButton.setText(String.format("%dS后重新获取", 60));
                    startCountDown();
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * The button is enabled only when the SMS code, new password and confirmation are all
     * non-empty. The picture code does not take part.
     */
    private void updateNextButton() {
        if (TextUtils.isEmpty(verifyCodeEdit.getText()) || TextUtils.isEmpty(newPasswordEdit.getText())
                || TextUtils.isEmpty(confirmPasswordEdit.getText())) {
            nextButton.setBackgroundResource(R.drawable.corner_gray);
            nextButton.setEnabled(false);
        } else {
            nextButton.setBackgroundResource(R.drawable.corner_orange);
           nextButton.setEnabled(true);

        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }
    public void backClick(View view){
        onBackPressed();
    }
    /**
     * A touch-down on the toolbar hides the soft keyboard if some view has focus. The
     * InputMethodManager is fetched once on first need. Returning false lets the touch continue to
     * the toolbar's other handlers.
     */
    View.OnTouchListener touchListener=new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    if(inputMethodManager==null){
                        inputMethodManager= (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    }
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return false;
        }
    };
}
