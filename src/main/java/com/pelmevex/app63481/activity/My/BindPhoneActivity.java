/*
 * Builds the form in code with a phone field, a send-code button, a code field and a submit
 * button. Sending a code and submitting both build their request maps from the trimmed phone text.
 * Submitting chains three steps: check the code, change the mobile number, then update the session
 * phone and finish with a result code.
 */
package com.pelmevex.app63481.activity.My;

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
import callback.OnSucCallback;
import network.ApiClient;
import session.UserSession;

/**
 * Binds a phone number; started for a result. A code is sent to the new number (type 1), checked,
 * and the number changed; the result is 108 when the account had no phone (the wallet hides its
 * bind-phone tips) and 109 when one was replaced (the wallet reads itself again).
 */
public class BindPhoneActivity extends AppCompatActivity {

    /** send-verify-code type of binding or changing the phone. */
    public static final int CODE_TYPE_BIND = 1;

    /**
     * One service instance serves all three calls of this screen.
     */
    private final UserAccountService service = ApiClient.getInstance().create(UserAccountService.class);
    public EditText phoneEdit;
    public EditText codeEdit;
    public Button sendButton;
    public Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText("绑定手机号");
        phoneEdit = new EditText(this);
        phoneEdit.setHint("请输入手机号");
        phoneEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        codeEdit = new EditText(this);
        codeEdit.setHint("请输入验证码");
        codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        sendButton = new Button(this);
        sendButton.setText("获取验证码");
        sendButton.setOnClickListener(v -> sendCode());
        submitButton = new Button(this);
        submitButton.setText("确定");
        submitButton.setOnClickListener(v -> submit());
        root.addView(titleView);
        root.addView(phoneEdit);
        root.addView(sendButton);
        root.addView(codeEdit);
        root.addView(submitButton);
        setContentView(root);
    }

    /**
     * Returns a new map on each call, so the send and submit requests never share parameters.
     */
    private Map<String, Object> phoneParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phoneEdit.getText().toString().trim());
        return params;
    }

    private void sendCode() {
        // A blank number stops here with a toast, before any request is made.
        if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> params = phoneParams();
        params.put("type", CODE_TYPE_BIND);
        service.sendVerifyCode(params).enqueue(new OnSucCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                Toast.makeText(BindPhoneActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void submit() {
        Map<String, Object> params = phoneParams();
        // The same map, holding phone and code, is passed to both the check call and the change
        // call.
        params.put("code", codeEdit.getText().toString().trim());
        service.checkVerifyCode(params).enqueue(new OnSucCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                // The change request starts only after the code check succeeds.
                service.changeMobile(params).enqueue(new OnSucCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> response) {
                        // The old phone must be read before setPhone; reading it afterwards would
                        // always see the new number and always give 109.
                        String old = UserSession.getInstance().getUserData().getPhone();
                        UserSession.getInstance().setPhone((String) params.get("phone"));
                        // For example, an empty old phone gives 108 and a previous number gives
                        // 109.
                        setResult(TextUtils.isEmpty(old) ? 108 : 109);
                        finish();
                    }
                });
            }
        });
    }
}
