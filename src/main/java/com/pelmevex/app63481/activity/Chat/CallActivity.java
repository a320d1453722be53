package com.pelmevex.app63481.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

/**
 * A call screen, built in code. Extras: uid, isComingCall, headimagename, nickname.
 */
public abstract class CallActivity extends AppCompatActivity {

    /** Extra "uid". */
    private String uid;
    /** Extra "isComingCall". */
    protected boolean isComingCall;
    /** Extra "headimagename". */
    protected String headImageName;
    /** Extra "nickname". */
    protected String nickname;
    /** What kind of call, e.g. "视频". */
    private final String kind;

    protected CallActivity(String kind) {
        this.kind = kind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        uid = intent.getStringExtra("uid");
        isComingCall = intent.getBooleanExtra("isComingCall", false);
        headImageName = intent.getStringExtra("headimagename");
        nickname = intent.getStringExtra("nickname");
        TextView titleView = new TextView(this);
        titleView.setText(kind + (isComingCall ? "来电：" : "呼叫：") + nickname);
        setContentView(titleView);
    }
}
