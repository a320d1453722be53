package com.pelmevex.app63481.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Detail page of a service account; extra service_id.
 */
public class ServiceDetailActivity extends AppCompatActivity {

    /** Extra "service_id". */
    private Object serviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        serviceId = extras != null ? extras.get("service_id") : null;
        TextView titleView = new TextView(this);
        titleView.setText("Service " + serviceId);
        setContentView(titleView);
    }
}
