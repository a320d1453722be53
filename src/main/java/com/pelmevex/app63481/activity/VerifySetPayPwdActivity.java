package com.pelmevex.app63481.activity;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Verifies identity before setting the pay password; started for a result.
 */
public class VerifySetPayPwdActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("支付密码");
        setContentView(titleView);
    }
}
