/*
 * Shows a fixed "已选照片" title as its only content. It reads no extras and displays no photos.
 */
package com.pelmevex.app63481.activity.photo;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Previews the selected photos (router target).
 */
public class SeeSelectedPhotoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("已选照片");
        setContentView(titleView);
    }
}
