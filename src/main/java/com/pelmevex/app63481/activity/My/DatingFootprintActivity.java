package com.pelmevex.app63481.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Dating footprints; extra type (string, may be null).
 */
public class DatingFootprintActivity extends AppCompatActivity {

    /** Extra "type". */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        TextView titleView = new TextView(this);
        titleView.setText("Footprints");
        setContentView(titleView);
    }
}
