package com.pelmevex.app63481.fragment.circle;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Another party branch (zhibu) of the circle (router target).
 */
public class OtherZhibuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("Branch");
        setContentView(titleView);
    }
}
