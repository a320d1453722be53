package com.pelmevex.app63481.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Verifies the bound phone; extra needQueryBindExcept.
 */
public class VerifyBindPhoneActivity extends AppCompatActivity {

    /** Extra "needQueryBindExcept". */
    private boolean needQueryBindExcept;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        needQueryBindExcept = intent.getBooleanExtra("needQueryBindExcept", false);
        TextView titleView = new TextView(this);
        titleView.setText("Verify phone");
        setContentView(titleView);
    }
}
