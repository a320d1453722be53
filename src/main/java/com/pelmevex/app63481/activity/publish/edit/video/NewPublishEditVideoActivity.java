/*
 * Shows one text view titled 编辑视频 as the whole screen. It reads no extras and offers no editing
 * controls.
 */
package com.pelmevex.app63481.activity.publish.edit.video;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Edits a video before publishing (router target).
 */
public class NewPublishEditVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("编辑视频");
        setContentView(titleView);
    }
}
