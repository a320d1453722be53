/*
 * Sets one TextView with the same fixed video title as PangolinFullVideoActivity as its content;
 * no extras are read and nothing is loaded.
 */
package com.pelmevex.app63481.activity.pangolin;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Grid video feed of the content SDK.
 */
public class PangolinGridVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("视频");
        setContentView(titleView);
    }
}
