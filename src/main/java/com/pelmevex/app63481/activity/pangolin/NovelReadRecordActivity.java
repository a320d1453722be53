/*
 * Shows only a TextView with a fixed reading-history title as the whole screen; no extras are read
 * and no records are loaded.
 */
package com.pelmevex.app63481.activity.pangolin;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Novel reading history.
 */
public class NovelReadRecordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("阅读记录");
        setContentView(titleView);
    }
}
