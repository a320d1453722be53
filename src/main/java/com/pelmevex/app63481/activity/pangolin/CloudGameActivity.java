package com.pelmevex.app63481.activity.pangolin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Cloud games. Extras: history (1 played games), show_type.
 */
public class CloudGameActivity extends AppCompatActivity {

    /** Extra "history". */
    private int history;
    /** Extra "show_type". */
    private int showType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        history = intent.getIntExtra("history", 0);
        showType = intent.getIntExtra("show_type", 1);
        TextView titleView = new TextView(this);
        titleView.setText(history == 1 ? "Played games" : "Hot games");
        setContentView(titleView);
    }
}
