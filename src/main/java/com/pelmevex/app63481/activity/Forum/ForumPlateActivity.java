package com.pelmevex.app63481.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * A forum plate (board) page; extra fid.
 */
public class ForumPlateActivity extends AppCompatActivity {

    /** Extra "fid". */
    private String fid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        fid = intent.getStringExtra("fid");
        TextView titleView = new TextView(this);
        titleView.setText("Forum " + fid);
        setContentView(titleView);
    }
}
