package com.pelmevex.app63481.activity.photo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Views and saves photos. Extras: photo_list, position.
 */
public class PhotoSeeAndSaveActivity extends AppCompatActivity {

    /** Extra "photo_list". */
    private Object photoList;
    /** Extra "position". */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        photoList = extras != null ? extras.get("photo_list") : null;
        position = intent.getIntExtra("position", 0);
        TextView titleView = new TextView(this);
        titleView.setText("Photo " + (position + 1));
        setContentView(titleView);
    }
}
