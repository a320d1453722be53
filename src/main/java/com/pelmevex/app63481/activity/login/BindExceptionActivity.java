package com.pelmevex.app63481.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.entity.login.v5_0.BindInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;

import thirdparty.ThirdPartyBinder;

/**
 * Shows that a third-party account is already bound to another user; extra beanData (BindInfoEntity:
 * owner, thirdPartyType, thirdBindType, openId, unionId, nickname). "Continue" binds it to the
 * signed-in user anyway (bind-third-party type 2 moves it from the owner) and closes.
 */
public class BindExceptionActivity extends AppCompatActivity {

    /** Extra "beanData". */
    private BindInfoEntity beanData;
    public TextView tvOwner;
    public Button btnContinue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        beanData = (BindInfoEntity) intent.getSerializableExtra("beanData");
        if (beanData == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        tvOwner = new TextView(this);
        tvOwner.setText("该三方账号已绑定用户：" + (beanData.getUsername() == null ? "" : beanData.getUsername())
                + "（ID " + beanData.getUser_id() + "）");
        TextView tvTip = new TextView(this);
        tvTip.setText("继续绑定后，该三方账号将与原账号解除绑定");
        btnContinue = new Button(this);
        btnContinue.setText("继续绑定");
        btnContinue.setOnClickListener(v -> moveBinding());
        Button btnCancel = new Button(this);
        btnCancel.setText("取消");
        btnCancel.setOnClickListener(v -> finish());
        root.addView(tvOwner);
        root.addView(tvTip);
        root.addView(btnContinue);
        root.addView(btnCancel);
        setContentView(root);
    }

    /** Moves the binding from its owner to the signed-in user. */
    public void moveBinding() {
        btnContinue.setEnabled(false);
        new ThirdPartyBinder().bindThirdParty(beanData.getThirdPartyType(), 2, beanData.getOpenId(), beanData.getUnionId(),
                beanData.getNickname(), new LoginStepCallback<BaseEntity<String>>(btnContinue) {
                    @Override
                    public void onSuc(BaseEntity<String> response) {
                        Toast.makeText(BindExceptionActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }
}
