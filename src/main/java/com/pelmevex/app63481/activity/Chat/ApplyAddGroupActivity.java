package com.pelmevex.app63481.activity.Chat;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Screen for applying to join a chat group (router target).
 */
public class ApplyAddGroupActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("申请加群");
        setContentView(titleView);
    }
}
