/*
 * Keeps the comeType extra from the launching intent and shows only the title 验证手机号.
 */
package com.pelmevex.app63481.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * One-click phone verification; extra comeType (bind_newphone, verify_phone_setpaypwd).
 */
public class OneClickVerifyPhoneActivity extends AppCompatActivity {

    /** Extra "comeType". */
    private String comeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing comeType extra leaves the field null; nothing in onCreate branches on its
        // value.
        comeType = intent.getStringExtra("comeType");
        TextView titleView = new TextView(this);
        titleView.setText("验证手机号");
        setContentView(titleView);
    }
}
