/*
 * Shows only a TextView with a fixed title as its whole content. Nothing is read from the Intent,
 * so no video is loaded here.
 */
package com.pelmevex.app63481.activity;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Full-screen video player (router target).
 */
public class VideoFullScreenActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("视频");
        setContentView(titleView);
    }
}
