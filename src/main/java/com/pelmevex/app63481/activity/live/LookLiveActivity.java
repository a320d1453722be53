package com.pelmevex.app63481.activity.live;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Watches a live room. Extras: roomId, liveId ("-1" when unknown), isFromLiveList.
 */
public class LookLiveActivity extends AppCompatActivity {

    /** Extra "roomId". */
    private String roomId;
    /** Extra "liveId". */
    private String liveId;
    /** Extra "isFromLiveList". */
    private boolean isFromLiveList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        roomId = intent.getStringExtra("roomId");
        liveId = intent.getStringExtra("liveId");
        isFromLiveList = intent.getBooleanExtra("isFromLiveList", false);
        TextView titleView = new TextView(this);
        titleView.setText("Live " + roomId);
        setContentView(titleView);
    }
}
