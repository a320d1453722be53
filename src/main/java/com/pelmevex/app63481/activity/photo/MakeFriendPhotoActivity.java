package com.pelmevex.app63481.activity.photo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Dating photos. Extras: PHOTO_DETAIL, MASK_STATUS, TIPS_STATUS, review_status_me.
 */
public class MakeFriendPhotoActivity extends AppCompatActivity {

    /** Extra "PHOTO_DETAIL". */
    private Object photoDetail;
    /** Extra "MASK_STATUS". */
    private Object maskStatus;
    /** Extra "TIPS_STATUS". */
    private Object tipsStatus;
    /** Extra "review_status_me". */
    private Object reviewStatusMe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        photoDetail = extras != null ? extras.get("PHOTO_DETAIL") : null;
        maskStatus = extras != null ? extras.get("MASK_STATUS") : null;
        tipsStatus = extras != null ? extras.get("TIPS_STATUS") : null;
        reviewStatusMe = extras != null ? extras.get("review_status_me") : null;
        TextView titleView = new TextView(this);
        titleView.setText("Photos");
        setContentView(titleView);
    }
}
