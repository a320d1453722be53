/*
 * Sets a single TextView with a fixed scan title as the content view; no camera is opened and no
 * result is returned.
 */
package com.pelmevex.app63481.activity.photo;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * QR code scanner (router target).
 */
public class CaptureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("扫一扫");
        setContentView(titleView);
    }
}
