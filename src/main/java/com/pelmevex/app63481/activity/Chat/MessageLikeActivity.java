/*
 * Shows one fixed line of text as the whole screen: onCreate builds a TextView in code and makes
 * it the content view, reading no extras.
 */
package com.pelmevex.app63481.activity.Chat;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Like notices of the message centre (router target).
 */
public class MessageLikeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("赞");
        setContentView(titleView);
    }
}
