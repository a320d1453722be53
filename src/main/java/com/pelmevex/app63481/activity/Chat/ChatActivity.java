package com.pelmevex.app63481.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.activity.Chat.adapter.ChatActivityAdapter;

/**
 * One-to-one chat. Extras: uid (the other user), nickname, headimagename, isShowMeetTips, isFromPaiFriend,
 * is_join, age, distance, height. toUserUid holds the uid of the chat on screen for the message adapter.
 */
public class ChatActivity extends AppCompatActivity {

    /** Extra "uid". */
    private String uid;
    /** Extra "nickname". */
    private String nickname;
    /** Extra "headimagename". */
    private String headImageName;
    /** Extra "isShowMeetTips". */
    private boolean isShowMeetTips;
    /** Extra "isFromPaiFriend". */
    private boolean isFromPaiFriend;
    /** Extra "is_join". */
    private Object isJoin;
    /** Extra "age". */
    private Object age;
    /** Extra "distance". */
    private Object distance;
    /** Extra "height". */
    private Object height;
    /** Uid of the user of the chat on screen; "" before any chat opened. */
    public static String toUserUid = "";

    private LinearLayoutManager layoutManager;
    /** The rows of the chat with uid (a one-to-one chat, type 1). */
    private ChatActivityAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        uid = intent.getStringExtra("uid");
        nickname = intent.getStringExtra("nickname");
        headImageName = intent.getStringExtra("headimagename");
        isShowMeetTips = intent.getBooleanExtra("isShowMeetTips", false);
        isFromPaiFriend = intent.getBooleanExtra("isFromPaiFriend", false);
        isJoin = extras != null ? extras.get("is_join") : null;
        age = extras != null ? extras.get("age") : null;
        distance = extras != null ? extras.get("distance") : null;
        height = extras != null ? extras.get("height") : null;
        toUserUid = uid == null ? "" : uid;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(this);
        titleView.setText(nickname != null ? nickname : toUserUid);
        root.addView(titleView);
        RecyclerView messages = new RecyclerView(this);
        layoutManager = new LinearLayoutManager(this);
        messages.setLayoutManager(layoutManager);
        root.addView(messages, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        adapter = new ChatActivityAdapter(this, toUserUid, nickname, null, headImageName, headImageName, 1, toUserUid,
                null, null, false);
        messages.setAdapter(adapter);
        // the adapter reads the conversation's messages when its handler gets message 0
        adapter.messageHandler.sendEmptyMessage(0);
    }

    /** Layout manager of the message list. */
    public LinearLayoutManager getListView() {
        return layoutManager;
    }
}
