package com.pelmevex.app63481.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Topics of a user; extra uid (Integer, may be null).
 */
public class PaiMyTopicActivity extends AppCompatActivity {

    /** Extra "uid". */
    private Object uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        uid = extras != null ? extras.get("uid") : null;
        TextView titleView = new TextView(this);
        titleView.setText("My topics");
        setContentView(titleView);
    }
}
