package com.pelmevex.app63481.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Voice call screen. Extras: uid, isComingCall, headimagename, nickname.
 */
public class VoiceCallActivity extends AppCompatActivity {

    /** Extra "uid". */
    private String uid;
    /** Extra "isComingCall". */
    private boolean isComingCall;
    /** Extra "headimagename". */
    private String headImageName;
    /** Extra "nickname". */
    private String nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        uid = intent.getStringExtra("uid");
        isComingCall = intent.getBooleanExtra("isComingCall", false);
        headImageName = intent.getStringExtra("headimagename");
        nickname = intent.getStringExtra("nickname");
        TextView titleView = new TextView(this);
        titleView.setText((isComingCall ? "Voice call from " : "Voice call to ") + nickname);
        setContentView(titleView);
    }
}
