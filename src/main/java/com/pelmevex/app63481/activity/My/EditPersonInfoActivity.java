package com.pelmevex.app63481.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Edits the user's profile; extra type selects the section (2, 3).
 */
public class EditPersonInfoActivity extends AppCompatActivity {

    /** Extra "type". */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        TextView titleView = new TextView(this);
        titleView.setText("Edit profile");
        setContentView(titleView);
    }
}
