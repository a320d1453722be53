/*
 * Lets the user change their login password with three fields: old, new and repeat. A shared text
 * watcher enables the next button only while all three are non-empty. On click, onClick validates
 * the input in a fixed order and stops at the first failing check. submitPassword then calls
 * WithdrawalApi.changePassword. On success it stores the new password Base64-encoded in the local
 * login row, logs out, and shows a non-cancelable dialog that opens MainTabActivity with
 * should_login set.
 */
package com.pelmevex.app63481.activity.Setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelmevex.app63481.MainTabActivity;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.util.AccountUtil;
import com.pelmevex.app63481.wedgit.WarningView;
import com.greendao.UserLoginEntityDao;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.FindPasswordUtils;
import com.qianfanyun.base.wedgit.button.VariableStateButton;
import com.wangjing.dbhelper.model.UserLoginEntity;
import com.wangjing.utilslibrary.PasswordUtils;

import network.ApiClient;

import callback.ApiCallback;

import api.WithdrawalApi;

import dialog.DialogFactory;
import dialog.BaseConfirmDialog;

import db.UserLoginDbHelper;

import retrofit2.Call;

import java.nio.charset.StandardCharsets;

import session.UserSession;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "ChangePasswordActivity";

    public View passwordDividerView;//密码旁边的横线
    public View confirmDividerView;//确认密码旁边的横线
    /**
     * Despite its name, this underline is highlighted by newPasswordEt's focus listener.
     */
    public View confirmAgainDividerView;

    public EditText oldPasswordEt;//旧密码
    public EditText newPasswordEt;//新密码
    public EditText confirmPasswordEt;//重复密码
    public WarningView warningView;//警告提示框
    public VariableStateButton nextBtn;//下一步布局按钮
    public LinearLayout findPasswordLayout; //找回密码

    public InputMethodManager inputMethodManager;
    public ProgressDialog progressDialog;

    /**
     * Example: old and new are filled but repeat is empty, so the button is disabled at alpha 0.8.
     * Once all three have text it is enabled at alpha 1.
     */
    private void updateNextButtonState() {
        if (!TextUtils.isEmpty(oldPasswordEt.getText()) && !TextUtils.isEmpty(newPasswordEt.getText()) && !TextUtils.isEmpty(confirmPasswordEt.getText())) {
            nextBtn.setAlpha(1f);
            nextBtn.setEnabled(true);
        } else {
            nextBtn.setAlpha(0.8f);
            nextBtn.setEnabled(false);
        }
    }

    /**
     * One watcher serves all three fields, so any edit re-evaluates the button and can re-enable
     * it after onClick disabled it.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateNextButtonState();
        }
    };

    /**
     * Must run after initViews, because every view field is null until initViews assigns it.
     */
    private void bindListeners() {

        nextBtn.setOnClickListener(this);
        findPasswordLayout.setOnClickListener(this);

        oldPasswordEt.addTextChangedListener(textWatcher);
        newPasswordEt.addTextChangedListener(textWatcher);
        confirmPasswordEt.addTextChangedListener(textWatcher);


        // Each field lights up its own underline on focus: old uses passwordDividerView, new uses
        // confirmAgainDividerView, and repeat uses confirmDividerView.
        oldPasswordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    passwordDividerView.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    passwordDividerView.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });

        newPasswordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    confirmAgainDividerView.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    confirmAgainDividerView.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });


        confirmPasswordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    confirmDividerView.setBackgroundResource(R.color.color_divider_selected);
                } else {
                    confirmDividerView.setBackgroundResource(R.color.color_divider_unselected);
                }
            }
        });

    }

    private void initViews() {
        passwordDividerView = findViewById(R.id.v_password_divider);
        confirmDividerView = findViewById(R.id.v_confirm);
        confirmAgainDividerView = findViewById(R.id.v_confirm_again);
        oldPasswordEt = findViewById(R.id.et_password_old);
        newPasswordEt = findViewById(R.id.et_password_new);
        confirmPasswordEt = findViewById(R.id.et_password_again);
        warningView = findViewById(R.id.warningview);
        nextBtn = findViewById(R.id.btn_next);
        findPasswordLayout = findViewById(R.id.ll_find_password);
        // Starts disabled until the watcher sees all three fields filled.
        nextBtn.setEnabled(false);
        // The find-password entry is visible only when FindPasswordUtils reports the feature as
        // enabled.
        if (FindPasswordUtils.isFindPasswordEnabled(ChangePasswordActivity.this)) {
            findPasswordLayout.setVisibility(View.VISIBLE);
        } else {
            findPasswordLayout.setVisibility(View.GONE);
        }
    }

    public void backClick(View view) {
        onBackPressed();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_password);
        setSlideBack();
        initViews();
        bindListeners();
    }


    //按下时隐藏软键盘
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Acts only on ACTION_DOWN. The IMM is fetched lazily on first use, and returning
            // false leaves the touch for other handlers.
            if (MotionEvent.ACTION_DOWN == event.getAction()) {
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    if (inputMethodManager == null) {
                        inputMethodManager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
                    }
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return false;
        }
    };


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_next) {
            // Disabled for the whole validation. Each early return below leaves it disabled until
            // the next edit fires the watcher.
            nextBtn.setEnabled(false);
            String oldPassword = oldPasswordEt.getText().toString();
            String newPassword = newPasswordEt.getText().toString();
            String confirmPassword = confirmPasswordEt.getText().toString();

            if (TextUtils.isEmpty(oldPassword)) {
                nextBtn.setEnabled(false);
                warningView.showWarning("密码输入不能为空");
                return;
            }
            if (TextUtils.isEmpty(confirmPassword)) {
                nextBtn.setEnabled(false);
                warningView.showWarning("密码输入不能为空");
                return;
            }
            // "[0-9]*" also matches an empty string, so an empty new password stops here. For
            // example, "123456" fails this check, "abcdef" fails the next one, and "abc123" passes
            // both.
            if (newPassword.matches("[0-9]*")) {
                warningView.showWarning(getResources().getString(R.string.password_style_msg));
                return;
            }
            if (newPassword.matches("[a-zA-Z]+")) {
                warningView.showWarning(getResources().getString(R.string.password_style_msg));
                return;
            }
            if (!newPassword.equals(confirmPassword)) {
                nextBtn.setEnabled(false);
                warningView.showWarning("两次密码输入不一致");
                return;
            }

            // Reached only after new and repeat have matched, so this compares the old password
            // with the confirmed new one.
            if (oldPassword.equals(newPassword)) {
                nextBtn.setEnabled(false);
                warningView.showWarning("新密码不能和旧密码一致哦");
                return;
            }
            // The length rule lives in PasswordUtils; this line only reacts to its verdict.
            if (!PasswordUtils.isPasswordLengthValid(newPassword)) {
                nextBtn.setEnabled(false);
                warningView.showWarning("密码输入在6位到16位之间");
                return;
            }
            // The request is asynchronous, so the button is re-enabled as soon as it is queued,
            // not when the response arrives.
            submitPassword(oldPassword, newPassword);
            nextBtn.setEnabled(true);
        } else if (id == R.id.ll_find_password) {
            nextBtn.setEnabled(false);
            FindPasswordUtils.startFindPassword(this);
        }
    }

    /**
     * The progress dialog is created on first submit and reused on later ones. Every callback
     * except onAfter dismisses it.
     */
    public final void submitPassword(String oldPassword, final String newPassword) {
        if (progressDialog == null) {
            progressDialog = DialogFactory.createProgressDialog(mContext);
        }
        progressDialog.setMessage("正在提交中。。。");
        progressDialog.show();
        ApiClient.getInstance()
                .create(WithdrawalApi.class)
                .changePassword(oldPassword, newPassword)
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int i) {
                        progressDialog.dismiss();
                        warningView.showWarning("网络异常，请稍后重试");
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onSuc(BaseEntity<String> info) {
                        progressDialog.dismiss();
                        // Finds the stored login row for the current uid. When there is no row,
                        // the local password update is skipped.
                        UserLoginEntity userLoginEntity = UserLoginDbHelper.getInstance().queryBuilder().where(UserLoginEntityDao.Properties.Uid.eq(UserSession.getInstance().getUid())).unique();
                        if (userLoginEntity != null) {
                            // Stores the new password as UTF-8 bytes in Base64 without line
                            // breaks. For example, "abc123" is stored as "YWJjMTIz".
                            userLoginEntity.setUserPassword(Base64.encodeToString(newPassword.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
                            UserLoginDbHelper.getInstance().update(userLoginEntity);
                        }
                        // The logout callbacks are empty, and the dialog below is shown whatever
                        // logout reports.
                        AccountUtil.logout(new AccountUtil.LogoutCallback() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onFailure(String msg) {

                            }
                        });
                        final BaseConfirmDialog confirmDialog = new BaseConfirmDialog(mContext);
                        // Non-cancelable, so the only way out is the confirm button. That button
                        // opens MainTabActivity with should_login true and does not finish this
                        // activity.
                        confirmDialog.setCancelable(false);
                        confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(ChangePasswordActivity.this, MainTabActivity.class);
                                intent.putExtra("should_login", true);
                                startActivity(intent);
                            }
                        });
                        confirmDialog.showMessage("修改登录密码成功之后,需要重新登录哟~", "确定");
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> info, int code) {
                        progressDialog.dismiss();
                    }
                });
    }
}
