package com.pelmevex.app63481.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * List of identity authentications to apply for; extra TYPE (3 for a company).
 */
public class AuthApplyListActivity extends AppCompatActivity {

    /** Extra "TYPE". */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        type = intent.getIntExtra("TYPE", 0);
        TextView titleView = new TextView(this);
        titleView.setText("Authentication");
        setContentView(titleView);
    }
}
