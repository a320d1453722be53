package com.pelmevex.app63481.activity.Pai;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Nearby pai posts (router target).
 */
public class Pai_NearDynamicActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("Nearby");
        setContentView(titleView);
    }
}
