package com.pelmevex.app63481.activity.Forum;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Chooses the type of a new thread. Extras: fid, fname, sortid.
 */
public class SelectTypeActivity extends AppCompatActivity {

    /** Extra "fid". */
    private String fid;
    /** Extra "fname". */
    private String fname;
    /** Extra "sortid". */
    private String sortId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        fid = intent.getStringExtra("fid");
        fname = intent.getStringExtra("fname");
        sortId = intent.getStringExtra("sortid");
        TextView titleView = new TextView(this);
        titleView.setText("Choose type");
        setContentView(titleView);
    }
}
