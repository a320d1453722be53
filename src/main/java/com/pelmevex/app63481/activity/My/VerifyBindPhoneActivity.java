/*
 * Runs the phone check in three server calls. On open, getVerifyPhoneType decides whether the
 * account has a phone at all. sendButton asks for a code sent to the phone held in UserSession.
 * submitButton sends that phone with the typed code. The views are built in code, and params
 * builds both request bodies from the session's phone.
 */
package com.pelmevex.app63481.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app63481.entity.login.VerifyMyPhoneTypeEntity;

import java.util.HashMap;
import java.util.Map;

import api.UserAccountService;
import callback.OnSucCallback;
import network.ApiClient;
import session.UserSession;

/**
 * Verifies the bound phone; extra needQueryBindExcept. A code goes to the bound phone and is
 * checked; then the page answers RESULT_OK and closes, and, unless it was opened to clear a
 * server's demand (needQueryBindExcept), goes on to bind a new number. An account with no phone
 * (verify-my-phone-type 0) is sent to bind one.
 */
public class VerifyBindPhoneActivity extends AppCompatActivity {

    /** Extra "needQueryBindExcept". */
    private boolean needQueryBindExcept;
    /**
     * Created with the activity, so ApiClient must be ready before this screen is made.
     */
    private final UserAccountService service = ApiClient.getInstance().create(UserAccountService.class);
    public TextView phoneText;
    public EditText codeEdit;
    public Button sendButton;
    public Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        needQueryBindExcept = intent.getBooleanExtra("needQueryBindExcept", false);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText("验证手机号");
        phoneText = new TextView(this);
        phoneText.setText(UserSession.getInstance().getUserData().getPhone());
        codeEdit = new EditText(this);
        codeEdit.setHint("请输入验证码");
        codeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        sendButton = new Button(this);
        sendButton.setText("获取验证码");
        // Only the success reply is handled here, with a toast.
        sendButton.setOnClickListener(v -> service.sendVerifyCode(params(BindPhoneActivity.CODE_TYPE_BIND)).enqueue(new OnSucCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                Toast.makeText(VerifyBindPhoneActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
            }
        }));
        submitButton = new Button(this);
        submitButton.setText("验证");
        // The typed code is trimmed and sent under the key code, together with the session's
        // phone.
        submitButton.setOnClickListener(v -> service.checkVerifyCode(params(codeEdit.getText().toString().trim())).enqueue(new OnSucCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> response) {
                // The result is set before finish so the opener sees RESULT_OK.
                setResult(RESULT_OK);
                if (!needQueryBindExcept) {
                    startActivity(new Intent(VerifyBindPhoneActivity.this, BindPhoneActivity.class));
                }
                finish();
            }
        }));
        root.addView(titleView);
        root.addView(phoneText);
        root.addView(sendButton);
        root.addView(codeEdit);
        root.addView(submitButton);
        setContentView(root);
        // Asked on every create, after the views are set, so the page is already visible while the
        // type loads. No data, or any type other than 0, leaves the user on this page.
        service.getVerifyPhoneType().enqueue(new OnSucCallback<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>>() {
            @Override
            public void onSuc(BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData> response) {
                if (response.getData() != null && response.getData().getType() == 0) {
                    Toast.makeText(VerifyBindPhoneActivity.this, "请先绑定手机号", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(VerifyBindPhoneActivity.this, BindPhoneActivity.class));
                    finish();
                }
            }
        });
    }

    /** The bound phone with the code type (Integer) or the code typed (String). */
    private Map<String, Object> params(Object typeOrCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", UserSession.getInstance().getUserData().getPhone());
        // The argument's type picks the key. An Integer such as BindPhoneActivity.CODE_TYPE_BIND
        // goes under type, and a String such as the typed code goes under code. Both bodies carry
        // the phone.
        params.put(typeOrCode instanceof Integer ? "type" : "code", typeOrCode);
        return params;
    }
}
