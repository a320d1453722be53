package com.pelmevex.app63481.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Reward rank list of a thread or video. Extras: tid, type (1 thread, 2 video), type_header, data.
 */
public class RankListActivity extends AppCompatActivity {

    /** Extra "tid". */
    private Object tid;
    /** Extra "type". */
    private int type;
    /** Extra "type_header". */
    private Object typeHeader;
    /** Extra "data". */
    private Object data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        tid = extras != null ? extras.get("tid") : null;
        type = intent.getIntExtra("type", 0);
        typeHeader = extras != null ? extras.get("type_header") : null;
        data = extras != null ? extras.get("data") : null;
        TextView titleView = new TextView(this);
        titleView.setText("Rank list");
        setContentView(titleView);
    }
}
