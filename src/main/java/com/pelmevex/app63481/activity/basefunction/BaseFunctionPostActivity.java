/*
 * Reads the thread id from the launching intent in onCreate and shows it, after the word for post,
 * as the page's only view.
 */
package com.pelmevex.app63481.activity.basefunction;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Thread page of the base-function mode (AppConfig.useBaseFunctionPost); extra tid.
 */
public class BaseFunctionPostActivity extends AppCompatActivity {

    /** Extra "tid". */
    private String tid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra leaves tid null, so the text then reads the prefix followed by "null".
        tid = intent.getStringExtra("tid");
        TextView titleView = new TextView(this);
        titleView.setText("帖子" + tid);
        setContentView(titleView);
    }
}
