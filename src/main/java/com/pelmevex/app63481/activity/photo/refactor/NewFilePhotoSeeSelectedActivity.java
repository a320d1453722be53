/*
 * Shows a fixed "已选文件" title as its only content. It reads no extras and lists no files.
 */
package com.pelmevex.app63481.activity.photo.refactor;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Previews selected files (router target).
 */
public class NewFilePhotoSeeSelectedActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("已选文件");
        setContentView(titleView);
    }
}
