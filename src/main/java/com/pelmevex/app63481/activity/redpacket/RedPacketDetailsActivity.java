/*
 * Reads the pid extra, keeps it in a field, and shows only a title text view.
 */
package com.pelmevex.app63481.activity.redpacket;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Detail of a red packet; extra pid.
 */
public class RedPacketDetailsActivity extends AppCompatActivity {

    /** Extra "pid". */
    private Object pid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Bundle.get returns the value untyped, so pid holds whatever type the caller put in.
        // Missing extras leave it null.
        pid = extras != null ? extras.get("pid") : null;
        TextView titleView = new TextView(this);
        titleView.setText("红包详情");
        setContentView(titleView);
    }
}
