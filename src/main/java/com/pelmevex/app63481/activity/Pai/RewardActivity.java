package com.pelmevex.app63481.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Rewards a thread or video author; extra data (the reward target).
 */
public class RewardActivity extends AppCompatActivity {

    /** Extra "data". */
    private Object data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        data = extras != null ? extras.get("data") : null;
        TextView titleView = new TextView(this);
        titleView.setText("Reward");
        setContentView(titleView);
    }
}
