/*
 * Shows a TextView with a fixed collected-videos title as the whole screen; it reads no extras and
 * loads no videos.
 */
package com.pelmevex.app63481.activity.pangolin;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Videos the user collected.
 */
public class UserCollectVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("收藏的视频");
        setContentView(titleView);
    }
}
