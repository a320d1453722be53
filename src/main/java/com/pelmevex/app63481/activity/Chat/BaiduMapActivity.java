/*
 * Shows one fixed line of text as the whole screen: onCreate builds a TextView in code and makes
 * it the content view, reading no extras.
 */
package com.pelmevex.app63481.activity.Chat;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Map screen of a shared chat location (router target).
 */
public class BaiduMapActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("位置");
        setContentView(titleView);
    }
}
