package com.pelmevex.app63481.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The user's detailed profile. Extras: uid, nickname, headimagename.
 */
public class PersonDetailActivity extends AppCompatActivity {

    /** Extra "uid". */
    private String uid;
    /** Extra "nickname". */
    private String nickname;
    /** Extra "headimagename". */
    private String headImageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        uid = intent.getStringExtra("uid");
        nickname = intent.getStringExtra("nickname");
        headImageName = intent.getStringExtra("headimagename");
        TextView titleView = new TextView(this);
        titleView.setText("Profile");
        setContentView(titleView);
    }
}
