/*
 * Shows one line of text, 帖子 followed by the tid extra, as the whole screen; a missing tid appears
 * as the text "null".
 */
package com.pelmevex.app63481.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * A system thread page; extra tid.
 */
public class SystemPostActivity extends AppCompatActivity {

    /** Extra "tid". */
    private String tid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        tid = intent.getStringExtra("tid");
        TextView titleView = new TextView(this);
        titleView.setText("帖子" + tid);
        setContentView(titleView);
    }
}
