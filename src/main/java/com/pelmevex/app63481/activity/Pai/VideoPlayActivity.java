package com.pelmevex.app63481.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays one video. Extras: video_path, show_long_click_dialog, cover_url, width, height, no_loop.
 */
public class VideoPlayActivity extends AppCompatActivity {

    /** Extra "video_path". */
    private String videoPath;
    /** Extra "show_long_click_dialog". */
    private boolean showLongClickDialog;
    /** Extra "cover_url". */
    private String coverUrl;
    /** Extra "width". */
    private int width;
    /** Extra "height". */
    private int height;
    /** Extra "no_loop". */
    private boolean noLoop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        videoPath = intent.getStringExtra("video_path");
        showLongClickDialog = intent.getBooleanExtra("show_long_click_dialog", false);
        coverUrl = intent.getStringExtra("cover_url");
        width = intent.getIntExtra("width", 0);
        height = intent.getIntExtra("height", 0);
        noLoop = intent.getBooleanExtra("no_loop", false);
        TextView titleView = new TextView(this);
        titleView.setText("VideoPlayActivity");
        setContentView(titleView);
    }
}
