/*
 * Shows a plain text view reading 推送 as the whole screen; it reads no intent extras and has no
 * other behavior.
 */
package com.pelmevex.app63481.activity;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Landing activity of a vendor push message.
 */
public class MiPushActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("推送");
        setContentView(titleView);
    }
}
