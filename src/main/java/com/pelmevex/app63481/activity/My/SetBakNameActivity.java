package com.pelmevex.app63481.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Sets a remark name for a user. Extras: user_name, user_id, first_enter.
 */
public class SetBakNameActivity extends AppCompatActivity {

    /** Extra "user_name". */
    private String userName;
    /** Extra "user_id". */
    private int userId;
    /** Extra "first_enter". */
    private boolean firstEnter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        userName = intent.getStringExtra("user_name");
        userId = intent.getIntExtra("user_id", 0);
        firstEnter = intent.getBooleanExtra("first_enter", false);
        TextView titleView = new TextView(this);
        titleView.setText("Remark for " + userName);
        setContentView(titleView);
    }
}
