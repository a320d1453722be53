/*
 * Shows only a plain title text view as its whole content. It reads no extras and offers no
 * editing controls.
 */
package com.pelmevex.app63481.activity.photo.refactor;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Edits a photo before publishing (router target).
 */
public class NewPublishEditPhotoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("编辑图片");
        setContentView(titleView);
    }
}
