package com.pelmevex.app63481.activity;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Dating radar (host meetradar); takes no extras.
 */
public class DatingRadarActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("Dating radar");
        setContentView(titleView);
    }
}
