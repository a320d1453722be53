package com.pelmevex.app63481.powerfusearch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Search across content types; extra keyword.
 */
public class PowerfulSearchActivity extends AppCompatActivity {

    /** Extra "keyword". */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        keyword = intent.getStringExtra("keyword");
        TextView titleView = new TextView(this);
        titleView.setText("Search " + (keyword != null ? keyword : ""));
        setContentView(titleView);
    }
}
