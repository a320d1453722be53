/*
 * Builds the code-entry screen in code and drives two requests through UserAccountService:
 * resending a code and checking the typed one. Each request first disables the control that fired
 * it. The LoginStepCallback given that control turns it back on when the call ends, so a tap
 * cannot start a second request while one is pending. A successful check passes the phone number
 * on to RegistUserInfoActivity and closes this screen.
 */
package com.pelmevex.app63481.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.qianfanyun.base.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import api.UserAccountService;
import network.ApiClient;

/**
 * Enters the SMS code of a registration; extra regist_phone. "Resend" asks for a new register
 * code (send-verify-code type 0); "next" checks the code (check-verify-code) and goes on to
 * RegistUserInfoActivity with regist_key_phone_number.
 */
public class RegistFillCodeActivity extends AppCompatActivity {

    /** Extra "regist_phone". */
    private String phone;
    public EditText etCode;
    public TextView tvResend;
    public Button btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // phone comes only from this extra. It is shown in the title and sent in both requests.
        phone = intent.getStringExtra("regist_phone");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText("验证码已发送至 " + phone);
        etCode = new EditText(this);
        etCode.setHint("请输入短信验证码");
        etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        tvResend = new TextView(this);
        tvResend.setText("重新获取验证码");
        tvResend.setOnClickListener(v -> resendCode());
        btnNext = new Button(this);
        btnNext.setText("下一步");
        btnNext.setOnClickListener(v -> checkCode());
        root.addView(titleView);
        root.addView(etCode);
        root.addView(tvResend);
        root.addView(btnNext);
        setContentView(root);
    }

    /** Sends a new register code to the phone. */
    public void resendCode() {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", 0);
        // tvResend stays disabled until the callback's onAfter enables it again; nothing else in
        // this screen re-enables it.
        tvResend.setEnabled(false);
        ApiClient.getInstance().create(UserAccountService.class).sendVerifyCode(map).enqueue(new LoginStepCallback<BaseEntity<String>>(tvResend) {
            @Override
            public void onSuc(BaseEntity<String> response) {
                Toast.makeText(RegistFillCodeActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Checks the typed code; a right one opens the user info step for this phone. */
    public void checkCode() {
        // The code is trimmed, so " 4821 " is sent as "4821", and a code of only spaces counts as
        // empty.
        String code = etCode.getText().toString().trim();
        // Empty input stops here with a toast and sends no request, so btnNext stays enabled.
        if (TextUtils.isEmpty(code)) {
            Toast.makeText(this, "请输入短信验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", code);
        // Only btnNext is disabled here. The callback is given both tvResend and btnNext, so both
        // are enabled once this check ends, whatever its outcome.
        btnNext.setEnabled(false);
        ApiClient.getInstance().create(UserAccountService.class).checkVerifyCode(map).enqueue(new LoginStepCallback<BaseEntity<String>>(tvResend, btnNext) {
            @Override
            public void onSuc(BaseEntity<String> response) {
                Intent next = new Intent(RegistFillCodeActivity.this, RegistUserInfoActivity.class);
                next.putExtra("regist_key_phone_number", phone);
                startActivity(next);
                // finish() removes this screen, so going back from the user info step skips the
                // code entry.
                finish();
            }
        });
    }
}
