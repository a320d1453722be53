/*
 * Shows only a TextView reading 赞 as the whole screen; nothing is loaded and no extra is read.
 */
package com.pelmevex.app63481.activity.Pai;

import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Users who liked a pai post (router target).
 */
public class PaiLikeListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = new TextView(this);
        titleView.setText("赞");
        setContentView(titleView);
    }
}
