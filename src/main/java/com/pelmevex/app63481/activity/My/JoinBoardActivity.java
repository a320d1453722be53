package com.pelmevex.app63481.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Forums a user has joined; extra uid.
 */
public class JoinBoardActivity extends AppCompatActivity {

    /** Extra "uid". */
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        uid = intent.getStringExtra("uid");
        TextView titleView = new TextView(this);
        titleView.setText("Joined forums");
        setContentView(titleView);
    }
}
