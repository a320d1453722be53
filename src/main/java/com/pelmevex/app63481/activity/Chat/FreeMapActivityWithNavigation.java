package com.pelmevex.app63481.activity.Chat;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Map of a location with a navigation button (router target).
 */
public class FreeMapActivityWithNavigation extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("地图");
        setContentView(titleView);
    }
}
