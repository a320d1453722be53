package com.pelmevex.app63481.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Posts of a pai tag; extra tag_id.
 */
public class PaiTagActivity extends AppCompatActivity {

    /** Extra "tag_id". */
    private String tagId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        tagId = intent.getStringExtra("tag_id");
        TextView titleView = new TextView(this);
        titleView.setText("Tag " + tagId);
        setContentView(titleView);
    }
}
