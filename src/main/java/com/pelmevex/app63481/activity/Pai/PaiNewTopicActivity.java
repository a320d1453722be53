package com.pelmevex.app63481.activity.Pai;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Creates a pai topic (router target).
 */
public class PaiNewTopicActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("New topic");
        setContentView(titleView);
    }
}
