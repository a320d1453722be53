package com.pelmevex.app63481.activity.weather;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Searches a city for the weather; extra LOCATION_FAIL (-1 when location failed).
 */
public class SearchCityActivity extends AppCompatActivity {

    /** Extra "LOCATION_FAIL". */
    private int locationFail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        locationFail = intent.getIntExtra("LOCATION_FAIL", 0);
        TextView titleView = new TextView(this);
        titleView.setText("Search city");
        setContentView(titleView);
    }
}
