package com.pelmevex.app63481.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Gift list of a target. Extras: target_id, author_id, from_type (1 or 2).
 */
public class GiftListActivity extends AppCompatActivity {

    /** Extra "target_id". */
    private Object targetId;
    /** Extra "author_id". */
    private Object authorId;
    /** Extra "from_type". */
    private int fromType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        targetId = extras != null ? extras.get("target_id") : null;
        authorId = extras != null ? extras.get("author_id") : null;
        fromType = intent.getIntExtra("from_type", 0);
        TextView titleView = new TextView(this);
        titleView.setText("Gifts");
        setContentView(titleView);
    }
}
