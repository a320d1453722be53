package com.pelmevex.app63481.activity.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Detail of a coupon; extra coupon_id (Integer).
 */
public class CouponDesActivity extends AppCompatActivity {

    /** Extra "coupon_id". */
    private Object couponId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        couponId = extras != null ? extras.get("coupon_id") : null;
        TextView titleView = new TextView(this);
        titleView.setText("Coupon");
        setContentView(titleView);
    }
}
