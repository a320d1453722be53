package com.pelmevex.app63481.activity.My.wallet;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Reward records of the wallet.
 */
public class MyRewardDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("Reward detail");
        setContentView(titleView);
    }
}
