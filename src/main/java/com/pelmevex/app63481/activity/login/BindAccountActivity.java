/*
 * Runs a two-step chain. A typed name and password are checked locally and sent to login, and only
 * a successful login triggers the bind request with the third-party type and ids. The bind button
 * stays disabled through the chain; here it is re-enabled only when the login step fails or
 * returns another code.
 */
package com.pelmevex.app63481.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.util.AccountUtil;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.util.HashMap;
import java.util.Map;

import api.UserAccountService;
import network.ApiClient;
import retrofit2.Call;

/**
 * Binds a third-party login to an existing account. Extras: third_login_username, third_login_unionId,
 * third_login_open_id, third_login_type, third_login_nickname, third_login_gender. The user logs in
 * with that account's name and password (user/login); with the new session the third-party
 * identity is bound to it (user/bind-platform-account), and the screen closes logged in.
 */
public class BindAccountActivity extends AppCompatActivity {

    /** Extra "third_login_username". */
    private String username;
    /** Extra "third_login_unionId". */
    private String unionId;
    /** Extra "third_login_open_id". */
    private String openId;
    /** Extra "third_login_type". */
    private String loginType;
    /** Extra "third_login_nickname". */
    private String nickname;
    /** Extra "third_login_gender". */
    private Object gender;
    public EditText etUserName;
    public EditText etPassword;
    public Button btnBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        username = intent.getStringExtra("third_login_username");
        unionId = intent.getStringExtra("third_login_unionId");
        openId = intent.getStringExtra("third_login_open_id");
        loginType = intent.getStringExtra("third_login_type");
        nickname = intent.getStringExtra("third_login_nickname");
        // Gender is read from the Bundle as a plain Object rather than through a typed getter; a
        // missing extras Bundle leaves it null.
        gender = extras != null ? extras.get("third_login_gender") : null;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        // The nickname is added in full-width brackets only when it is non-empty; a nickname X
        // gives the title followed by （X）.
        titleView.setText("绑定已有账号" + (TextUtils.isEmpty(nickname) ? "" : "（" + nickname + "）"));
        etUserName = new EditText(this);
        etUserName.setHint("用户名/手机号");
        etPassword = new EditText(this);
        etPassword.setHint("密码");
        // The password variation masks the typed characters only when combined with
        // TYPE_CLASS_TEXT.
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        btnBind = new Button(this);
        btnBind.setText("登录并绑定");
        btnBind.setOnClickListener(v -> loginAndBind());
        root.addView(titleView);
        root.addView(etUserName);
        root.addView(etPassword);
        root.addView(btnBind);
        setContentView(root);
    }

    /** Logs in with the typed account, then binds the third-party identity to it. */
    public void loginAndBind() {
        final String name = etUserName.getText().toString().trim();
        // The password is trimmed as well, so leading and trailing spaces are neither sent nor
        // saved.
        final String password = etPassword.getText().toString().trim();
        // An empty name or password stops here with a toast, before the button is disabled, so no
        // request is made.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入用户名和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("username", name);
        // The password is sent Base64-encoded with encode set to 1. The plain trimmed password is
        // what saveAccountInfo receives.
        map.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        map.put("encode", 1);
        // The button is disabled before the request so repeated taps cannot start a second login
        // while one is pending.
        btnBind.setEnabled(false);
        ApiClient.getInstance().create(UserAccountService.class).login(map).enqueue(new LoginStepCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> response) {
                UserDataEntity user = response.getData();
                // The account is saved before bind(user) starts, so the bind request runs after
                // the login is stored.
                AccountUtil.saveAccountInfo(user, password);
                bind(user);
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> response, int ret) {
                // A non-success code or a failure re-enables the button so the user can retry.
                // After a success the button stays disabled into the bind step.
                btnBind.setEnabled(true);
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int httpCode) {
                btnBind.setEnabled(true);
            }
        });
    }

    private void bind(final UserDataEntity user) {
        Map<String, Object> map = new HashMap<>();
        // Only the type, openId and unionId are sent. Nickname, gender and username from the
        // extras are not part of this request.
        map.put("thirdPartyType", loginType);
        map.put("openId", openId);
        map.put("unionId", unionId);
        // Unlike the login step's callback, this one is given the button; what happens to it on a
        // failed bind is left to LoginStepCallback.
        ApiClient.getInstance().create(UserAccountService.class).bindPlatformAccount(map).enqueue(new LoginStepCallback<BaseEntity<String>>(btnBind) {
            @Override
            public void onSuc(BaseEntity<String> response) {
                // The third-party account is saved and getImAccount is called only after the bind
                // succeeds; then the screen closes.
                AccountUtil.saveThirdLoginAccount(user, loginType, openId, unionId);
                LoginActivity.getImAccount(false, user.getUser_id());
                finish();
            }
        });
    }
}
