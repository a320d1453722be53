package com.pelmevex.app63481.activity.Setting.help;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Debug setting of the X5 web core.
 */
public class X5SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("X5 settings");
        setContentView(titleView);
    }
}
