package com.pelmevex.app63481.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Red packet records; extra type (0 received, 1 sent).
 */
public class RedPacketListActivity extends AppCompatActivity {

    /** Extra "type". */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        TextView titleView = new TextView(this);
        titleView.setText("Red packets");
        setContentView(titleView);
    }
}
