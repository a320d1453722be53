package com.pelmevex.app63481.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Creates a chat group. Extras: limit, max and now (the group quota as the server reported it).
 */
public class NewGroupActivity extends AppCompatActivity {

    /** Extra "limit". */
    private Object limit;
    /** Extra "max". */
    private Object max;
    /** Extra "now". */
    private Object now;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        limit = extras != null ? extras.get("limit") : null;
        max = extras != null ? extras.get("max") : null;
        now = extras != null ? extras.get("now") : null;
        TextView titleView = new TextView(this);
        titleView.setText("New group");
        setContentView(titleView);
    }
}
