/*
 * Lets a logged-in user apply to delete their account, and sends anyone not logged in back out
 * with a toast. The agreement HTML comes from intent extras, or from getPrivateInfo when the
 * extras leave it empty. The check icon toggles `checked` and, with it, whether the submit button
 * is enabled. Submitting calls AccountService.logout. When that succeeds, the user's confirmation
 * in a dialog triggers logoutAccount, which clears local login state, posts logout events on the
 * app bus and finishes the screen.
 */
package com.pelmevex.app63481.activity.Setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.util.AccountUtil;
import com.pelmevex.app63481.webviewlibrary.SystemWebviewActivity;
import com.qianfanyun.base.apiservice.UserService;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.qianfanyun.base.entity.my.PrivateStatusEntity;
import com.qianfanyun.base.util.LoginCacheUtils;

import network.ApiClient;

import callback.ApiCallback;

import api.AccountService;

import retrofit2.Call;

import event.AccountLogoutEvent;

import session.UserSession;

import state.LoginStateManager;

import dialog.DialogFactory;
import dialog.TitleMessageDialog;

public class AccountLogoutActivity extends BaseActivity {


    @BindView(R.id.applyBtn_logout)
    TextView btn_logout;
    @BindView(R.id.toolbar_logout)
    Toolbar toolbar;
    @BindView(R.id.tv_con)
    TextView conTv;
    @BindView(R.id.iv_check)
    ImageView checkIv;
    /**
     * HTML body of the deletion agreement. It is set from the intent in init or from getData, and
     * a null or empty value here is what makes init call getData.
     */
    public String agreementText = null;
    /**
     * Target opened by agreeClick. It is filled from the same sources as agreementText.
     */
    public String agreementLink;
    /**
     * Mirrors the check icon's state. Only the checkIv listener flips it, and each flip also sets
     * whether btn_logout is enabled.
     */
    public boolean checked = false;

    /**
     * Fallback fetch of the agreement. Only onSuc acts: it stores both fields and renders the HTML
     * into conTv. A failure or a non-success code leaves the text as it was.
     */
    private void getData() {
        ApiClient.getInstance()
                .create(UserService.class)
                .getPrivateInfo()
                .enqueue(new ApiCallback<BaseEntity<PrivateStatusEntity.Data>>() {
                    @Override
                    public void onFail(Call<BaseEntity<PrivateStatusEntity.Data>> call, Throwable throwable, int i) {

                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<PrivateStatusEntity.Data> info, int code) {

                    }

                    @Override
                    public void onSuc(BaseEntity<PrivateStatusEntity.Data> info) {
                        // Reads through getData() without a null check, so this relies on a
                        // success response always carrying a data object.
                        agreementText = info.getData().getDelete_user_agreement();
                        agreementLink = info.getData().getDelete_user_agreement_link();
                        conTv.setText(Html.fromHtml("" + agreementText));
                    }
                });

    }

    /**
     * Entry point for the submit button's click listener.
     */
    private void confirmLogout() {
        requestLogout();
    }

    /**
     * Opens agreementLink in the in-app web view. Concatenating with "" gives jump a String even
     * when the field is null.
     */
    public void agreeClick(View view) {
        SystemWebviewActivity.jump(this,""+agreementLink);

    }
    public ProgressDialog progressDialog;

    public void backClick(View view) {
        finish();
    }


    /**
     * setContentView must run before ButterKnife.bind, and bind before the toolbar is touched;
     * otherwise the bound fields are still null.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_accountlogout);
        setSlideBack();
        ButterKnife.bind(this);
        toolbar.setContentInsetsAbsolute(0, 0);

        // All wiring happens only for a logged-in session. Otherwise the activity toasts and
        // finishes without creating the progress dialog or any listeners.
        if (UserSession.getInstance().isLogin()) {
            Intent intent = getIntent();
            if (intent != null) {
                intent.getIntExtra("delete_user_mobile", 0);
                agreementText = intent.getStringExtra("delete_user_agreement");
                agreementLink = intent.getStringExtra("delete_user_agreement_link");

                conTv.setText(Html.fromHtml("" + agreementText));
                // Lets a long agreement scroll inside the TextView itself.
                conTv.setMovementMethod(ScrollingMovementMethod.getInstance());
            }

            // Created only in this branch. requestLogout calls show() on it, so it depends on this
            // line having run.
            progressDialog = DialogFactory.createProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("注销中...");
            btn_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmLogout();
                }
            });
            checkIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggle trace: a first tap moves checked from false to true, shows the
                    // checked icon and enables the button; a second tap reverses all three.
                    if (checked) {
                        checked = false;
                        checkIv.setImageResource(R.mipmap.icon_checkbox_unselect);
                        btn_logout.setEnabled(false);
                        btn_logout.setTextColor(Color.parseColor("#CCCBCB"));
                    } else {
                        checked = true;
                        checkIv.setImageResource(R.mipmap.icon_checked);
                        btn_logout.setEnabled(true);
                        btn_logout.setTextColor(Color.parseColor("#4B8DFF"));
                    }
                }
            });
            // Only fetches from the server when the intent supplied no agreement text.
            if (TextUtils.isEmpty(agreementText)) {
                getData();
            }
        } else {
            Toast.makeText(mContext, "未登录用户不可注销,请先登录", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void setAppTheme() {

    }


    /**
     * 登出
     */
    public final void logoutAccount() {
        // The cached login for the current token is cleared before AccountUtil.logout runs.
        // onSuccess then resets LoginStateManager, posts both logout events so subscribers on the
        // app bus can react, and finishes this screen. onStart does nothing.
        LoginCacheUtils.clear(mContext, UserSession.getInstance().getToken());
        AccountUtil.logout(new AccountUtil.LogoutCallback() {
            @Override
            public void onStart() {
            }
            @Override
            public void onSuccess() {
                LoginStateManager.getInstance().reset();
                MyApplication.getBus().post(new AccountLogoutEvent());
                MyApplication.getBus().post(new LoginOutEvent());
                finish();
            }
            @Override
            public void onFailure(String msg) {
                // The Toast is wrapped in runOnUiThread so it appears on the main thread whichever
                // thread delivers the failure.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty or null message gets the generic text; otherwise the server's
                        // message is appended.
                        if (TextUtils.isEmpty(msg)) {
                            Toast.makeText(mContext, "退出登录失败...", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mContext, "退出登录失败," + msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows the spinner, then sends the deletion request. The onFail, onSuc and onOtherRet paths
     * each dismiss the spinner.
     */
    public final void requestLogout() {
        progressDialog.show();
        ApiClient.getInstance()
                .create(AccountService.class)
                .logout()
                .enqueue(new ApiCallback<BaseEntity<String>>() {
                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int i) {
                        progressDialog.dismiss();
                        Toast.makeText(mContext, "注销账号出错了", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onSuc(BaseEntity<String> info) {
                        progressDialog.dismiss();
                        // A success only means the application was received. Local sign-out waits
                        // until the user presses the dialog's confirm button, which then calls
                        // logoutAccount.
                        final TitleMessageDialog dialog = new TitleMessageDialog(mContext);
                        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                logoutAccount();
                            }
                        });
                        dialog.showMessage("审核中", "您的申请我们已经收到，我们会在3-5个工作日内审核完成。", "好的");
                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> info, int code) {
                        progressDialog.dismiss();

                        // Takes the server's message text for a non-success code. Confirming this
                        // dialog only closes it, so the user stays logged in.
                        final String msg = info.getText();
                        final TitleMessageDialog dialog = new TitleMessageDialog(mContext);
                        dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.showMessage("提示", msg, "好的");
                    }
                });
    }
}
