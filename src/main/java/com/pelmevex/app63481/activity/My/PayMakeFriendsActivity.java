package com.pelmevex.app63481.activity.My;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Pays for the make-friends (dating) service.
 */
public class PayMakeFriendsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("Make friends");
        setContentView(titleView);
    }
}
