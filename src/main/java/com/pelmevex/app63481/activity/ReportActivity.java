package com.pelmevex.app63481.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Reports content. Extras: user_id, belong_type, type, belong_id, extend_id.
 */
public class ReportActivity extends AppCompatActivity {

    /** Extra "user_id". */
    private int userId;
    /** Extra "belong_type". */
    private int belongType;
    /** Extra "type". */
    private int type;
    /** Extra "belong_id". */
    private int belongId;
    /** Extra "extend_id". */
    private int extendId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        userId = intent.getIntExtra("user_id", 0);
        belongType = intent.getIntExtra("belong_type", 0);
        type = intent.getIntExtra("type", 0);
        belongId = intent.getIntExtra("belong_id", 0);
        extendId = intent.getIntExtra("extend_id", 0);
        TextView titleView = new TextView(this);
        titleView.setText("Report");
        setContentView(titleView);
    }
}
