/*
 * Shows a single text view titled 视频 as the entire screen. It reads no intent extras and plays
 * nothing.
 */
package com.pelmevex.app63481.activity.photo.refactor;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Views a picked video (router target).
 */
public class NewViewVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("视频");
        setContentView(titleView);
    }
}
