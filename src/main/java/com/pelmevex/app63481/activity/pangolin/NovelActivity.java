/*
 * Puts one TextView with a fixed novel-channel title up as the whole screen; it reads no extras
 * and loads nothing.
 */
package com.pelmevex.app63481.activity.pangolin;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Novel channel of the content SDK.
 */
public class NovelActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("小说");
        setContentView(titleView);
    }
}
