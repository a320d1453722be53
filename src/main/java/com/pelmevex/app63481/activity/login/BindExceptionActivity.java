package com.pelmevex.app63481.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows why binding failed; extra beanData.
 */
public class BindExceptionActivity extends AppCompatActivity {

    /** Extra "beanData". */
    private Object beanData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        beanData = extras != null ? extras.get("beanData") : null;
        TextView titleView = new TextView(this);
        titleView.setText("Bind exception");
        setContentView(titleView);
    }
}
