/*
 * Reads the phone extra into a field and shows a screen that consists only of the title 注册.
 */
package com.pelmevex.app63481.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Registers with the carrier one-click login; extra phone.
 */
public class OneClickRegisterActivity extends AppCompatActivity {

    /** Extra "phone". */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, so phone can be null here.
        phone = intent.getStringExtra("phone");
        TextView titleView = new TextView(this);
        titleView.setText("注册");
        setContentView(titleView);
    }
}
