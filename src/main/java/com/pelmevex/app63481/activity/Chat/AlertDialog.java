package com.pelmevex.app63481.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * A chat prompt shown as a dialog-styled screen (router target); extras msg and title.
 */
public class AlertDialog extends AppCompatActivity {

    /** Extra "title". */
    private String title;
    /** Extra "msg". */
    private String msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        msg = intent.getStringExtra("msg");
        TextView titleView = new TextView(this);
        titleView.setText(msg != null ? msg : (title != null ? title : ""));
        setContentView(titleView);
    }
}
