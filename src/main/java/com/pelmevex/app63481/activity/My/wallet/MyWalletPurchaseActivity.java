package com.pelmevex.app63481.activity.My.wallet;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Buys gold coins.
 */
public class MyWalletPurchaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("Recharge gold");
        setContentView(titleView);
    }
}
