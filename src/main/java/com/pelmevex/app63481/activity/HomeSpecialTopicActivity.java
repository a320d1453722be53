package com.pelmevex.app63481.activity;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.pelmevex.app63481.MyApplication;
import event.ShowFullAdEvent;

/**
 * Special-topic home screen. MyApplication sets needShowFullAd when the start ad is due again; while
 * this screen is on top the ad is requested by ShowFullAdEvent instead, and the screen takes the flag back.
 */
public class HomeSpecialTopicActivity extends AppCompatActivity {

    /** Set when the full-screen start ad should be shown on this screen. */
    public static boolean needShowFullAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("专题");
        setContentView(titleView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyApplication.getBus().unregister(this);
    }

    /** The start ad is due again while this screen is on top. */
    public void onEvent(ShowFullAdEvent event) {
        needShowFullAd = false;
    }
}
