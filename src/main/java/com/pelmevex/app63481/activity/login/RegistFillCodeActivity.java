package com.pelmevex.app63481.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Enters the SMS code of a registration; extra regist_phone.
 */
public class RegistFillCodeActivity extends AppCompatActivity {

    /** Extra "regist_phone". */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        phone = intent.getStringExtra("regist_phone");
        TextView titleView = new TextView(this);
        titleView.setText("Code for " + phone);
        setContentView(titleView);
    }
}
