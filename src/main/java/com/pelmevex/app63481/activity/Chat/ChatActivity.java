/*
 * Opens one chat, either one-to-one or a group's, and keeps its message list current while the
 * screen is visible. onCreate reads the extras, builds the title, list and input bar in code, and
 * hands the chat's uid and names to ChatActivityAdapter, which reloads rows whenever its
 * messageHandler gets a refresh message. Three things send that refresh: the IM listener, for
 * messages of this chat only; the send-status callbacks; and sendText. The shared static toUserUid
 * names the chat on screen and is set again in onStart. For one-to-one chats only, initChat may
 * later retitle the screen, lock the input or mark the chat as a service account.
 */
package com.pelmevex.app63481.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.activity.Chat.adapter.ChatActivityAdapter;
import com.pelmevex.app63481.entity.chat.ChatInitEntity;
import com.pelmevex.app63481.entity.chat.ChatPermissionEntity;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import api.ChatService;
import callback.ApiCallback;
import network.ApiClient;
import retrofit2.Call;
import session.UserSession;

/**
 * A chat, one-to-one or (extra chatType 2) a group's. Extras: uid (the other user, or the group's IM id), nickname
 * (the title), headimagename, chatType, isShowMeetTips, isFromPaiFriend, is_join, age, distance, height.
 * toUserUid holds the uid of the chat on screen for the message adapter.
 * The chat's permissions come from message/chat-init; texts go out through the IM core.
 */
public class ChatActivity extends AppCompatActivity {

    /** Extra "uid". */
    private String uid;
    /** Extra "nickname". */
    private String nickname;
    /** Extra "headimagename". */
    private String headImageName;
    /** Extra "chatType": 1 a one-to-one chat (the default), 2 a group chat. */
    private int chatType;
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

    /**
     * Kept so getListView can give the adapter's owner access to scrolling; it is null until
     * onCreate runs.
     */
    private LinearLayoutManager layoutManager;
    /** The rows of the chat with uid (of type chatType). */
    private ChatActivityAdapter adapter;
    private TextView titleView;
    private EditText input;
    private Button sendButton;
    /** The message the next text quotes (menu 引用), or null. */
    private QfMessage quotedMessage;

    /** What the adapter asks of the screen: 2 reloads the rows, 4 (a red packet opens) hides the keyboard. */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        // The handler is bound to the main looper, so both cases run on the UI thread, whichever
        // thread posts to it.
        @Override
        public void handleMessage(Message msg) {
            // The adapter posts 2 here, and it is forwarded as the adapter's own refresh message,
            // so the reload still happens on the adapter's handler.
            if (msg.what == 2) {
                adapter.messageHandler.sendEmptyMessage(ChatActivityAdapter.MSG_REFRESH_LIST);
            } else if (msg.what == 4) {
                // Hiding the keyboard uses the input's window token, so it works whichever view
                // has focus.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
            }
        }
    };

    /** Reloads the rows when a message of this chat comes in or is recalled. */
    private final ImCore.ImMessageListener messageListener = new ImCore.ImMessageListener() {
        @Override
        public void onMessageReceived(QfMessage message) {
            // Each of the three message events takes the same path, so a new message, a read
            // receipt or a recall all reload the rows only when they belong to this chat.
            reloadIfOfThisChat(message);
        }

        @Override
        public void onMessageRead(QfMessage message) {
            reloadIfOfThisChat(message);
        }

        @Override
        public void onMessageReCall(QfMessage message) {
            reloadIfOfThisChat(message);
        }

        // Count changes and command messages don't change the rows, so they are left empty.
        @Override
        public void onUnReadMessageCountChanged() {
        }

        @Override
        public void onCmdMessageReceived(QfMessage message) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        uid = intent.getStringExtra("uid");
        nickname = intent.getStringExtra("nickname");
        headImageName = intent.getStringExtra("headimagename");
        // A missing chatType counts as 1, so an intent without the extra opens a one-to-one chat.
        chatType = intent.getIntExtra("chatType", 1);
        isShowMeetTips = intent.getBooleanExtra("isShowMeetTips", false);
        isFromPaiFriend = intent.getBooleanExtra("isFromPaiFriend", false);
        // These four extras are read with Bundle.get, so they keep whatever type the sender put
        // in, and all four stay null when the intent has no extras.
        isJoin = extras != null ? extras.get("is_join") : null;
        age = extras != null ? extras.get("age") : null;
        distance = extras != null ? extras.get("distance") : null;
        height = extras != null ? extras.get("height") : null;
        // toUserUid is static and shared by every ChatActivity, so each instance writes its own
        // uid here. A null uid becomes "", so the equals calls in reloadIfOfThisChat never run on
        // null.
        toUserUid = uid == null ? "" : uid;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        // With no nickname extra, the title falls back to the uid; initChat may replace it later.
        titleView.setText(nickname != null ? nickname : toUserUid);
        root.addView(titleView);
        RecyclerView messages = new RecyclerView(this);
        layoutManager = new LinearLayoutManager(this);
        messages.setLayoutManager(layoutManager);
        // A height of 0 with weight 1 makes the list take all the space left between the title and
        // the input bar.
        root.addView(messages, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(this);
        input = new EditText(this);
        // Width 0 with weight 1 lets the input fill the bar beside the send button.
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new Button(this);
        sendButton.setText("发送");
        sendButton.setOnClickListener(v -> sendText());
        bar.addView(sendButton);
        root.addView(bar);
        setContentView(root);
        // the peer's name and avatar for the rows; mine for what I send
        adapter = new ChatActivityAdapter(this, toUserUid, nickname, nickname, headImageName,
                UserSession.getInstance().getAvatar(), chatType, toUserUid, handler, new ImCore.ImSendMessageStatusListener() {
                    @Override
                    public void sendSuccess(QfMessage message) {
                        // A confirmed send reloads the rows, so the message shows its final state.
                        adapter.messageHandler.sendEmptyMessage(ChatActivityAdapter.MSG_REFRESH_LIST);
                    }

                    @Override
                    public void sendFailure(QfMessage message, int code, String reason) {
                        // On failure the server's reason is shown, and the rows are still reloaded
                        // so the failed message shows as such.
                        Toast.makeText(ChatActivity.this, reason, Toast.LENGTH_SHORT).show();
                        adapter.messageHandler.sendEmptyMessage(ChatActivityAdapter.MSG_REFRESH_LIST);
                    }
                }, isShowMeetTips);
        // A quote only takes effect on the next sendText, which attaches it and then clears both
        // the field and this hint.
        adapter.setQuoteListener(message -> {
            quotedMessage = message;
            input.setHint("引用 " + message.getStringExt("from_nickname") + "：" + message.getContent());
        });
        // The adapter's text callback replaces whatever is typed instead of adding to it.
        adapter.setStringCallback(text -> input.setText(text));
        // Mentioning someone appends "@", their nickname and a space to the typed text; only the
        // nickname goes into the text.
        adapter.setOnItemActionListener((atUid, atNickname) -> input.append("@" + atNickname + " "));
        messages.setAdapter(adapter);
        // the adapter reads the conversation's messages when its handler gets message 0
        adapter.messageHandler.sendEmptyMessage(ChatActivityAdapter.MSG_REFRESH_LIST);
        // Group chats (type 2) skip initChat, so they never get a title from the server, an input
        // lock or a service id.
        if (chatType == 1) {
            initChat();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Another ChatActivity may have overwritten the shared toUserUid while this one was
        // hidden, so it is restored here before messages are matched or sent.
        toUserUid = uid == null ? "" : uid;
        // Added here and removed in onStop, so the listener only reloads rows while the screen is
        // visible. The two calls must stay paired, or a stopped screen would keep reloading.
        ImCore.INSTANCE.addMessageListener(messageListener);
    }

    @Override
    protected void onStop() {
        ImCore.INSTANCE.removeMessageListener(messageListener);
        super.onStop();
    }

    /** Asks the server what this chat allows: the title, a lock on the input, a service account. */
    private void initChat() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", toUserUid);
        // The reply comes back asynchronously, so any of its changes may arrive after the user has
        // started typing.
        ApiClient.getInstance().createService(ChatService.class).initChat(params)
                .enqueue(new ApiCallback<BaseEntity<ChatInitEntity.DataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<ChatInitEntity.DataEntity> response) {
                        ChatInitEntity.DataEntity data = response.getData();
                        // The reply can arrive after the screen is closed; returning here keeps it
                        // from touching views of a destroyed activity.
                        if (data == null || isDestroyed()) {
                            return;
                        }
                        ChatPermissionEntity permission = data.getPermission();
                        if (permission != null) {
                            // The server's show_name only replaces the title when no nickname
                            // extra was given, and only if show_name itself is not empty.
                            if (TextUtils.isEmpty(nickname) && !TextUtils.isEmpty(permission.getShow_name())) {
                                titleView.setText(permission.getShow_name());
                            }
                            // When is_forbid is 1, typed text is dropped, the hint shows the
                            // forbid reason, and both the input and the send button are disabled,
                            // so sendText can no longer be reached by a tap.
                            if (permission.getIs_forbid() == 1) {
                                input.setText("");
                                input.setHint(permission.getForbid_reason());
                                input.setEnabled(false);
                                sendButton.setEnabled(false);
                            }
                        }
                        // The adapter gets a service id only when the chat is a service account
                        // (flag 1); otherwise its serviceId is left unchanged.
                        if (data.getIsServiceAccount() == 1) {
                            adapter.serviceId = data.getServiceId();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ChatInitEntity.DataEntity> response, int ret) {
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ChatInitEntity.DataEntity>> call, Throwable t, int httpCode) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /** Sends the typed text to uid, with both sides' names and avatars, then shows it as the last row. */
    private void sendText() {
        String text = input.getText().toString().trim();
        // Text is trimmed first, so "  hi " goes out as "hi", and input made only of spaces sends
        // nothing and keeps what was typed.
        if (text.isEmpty()) {
            return;
        }
        UserSession me = UserSession.getInstance();
        QfMessage message = new QfMessage();
        message.setTo(toUserUid);
        message.setContent(text);
        message.putExt("from_uid", String.valueOf(me.getUid()));
        message.putExt("from_nickname", me.getUserName());
        message.putExt("from_avatar", me.getAvatar());
        // The receiver's name is taken from the title, so it follows any name initChat set, or the
        // uid when no nickname was known.
        message.putExt("to_nickname", titleView.getText().toString());
        message.putExt("to_avatar", headImageName == null ? "" : headImageName);
        // Only group messages carry group_name, which is the same title text.
        if (chatType == 2) {
            message.putExt("group_name", titleView.getText().toString());
        }
        // The quoted message is copied field by field into a JSON string in the reference_message
        // ext, so the receiver gets the quote inside the message itself.
        if (quotedMessage != null) {
            JSONObject quote = new JSONObject();
            quote.put("msgId", quotedMessage.getMsgId());
            quote.put("from", quotedMessage.getFrom());
            quote.put("to", quotedMessage.getTo());
            quote.put("category", quotedMessage.getCategory());
            quote.put("content", quotedMessage.getContent());
            quote.put("extString", quotedMessage.getExtString());
            message.putExt("reference_message", quote.toJSONString());
            // Clearing the quote and the hint limits a quote to one message.
            quotedMessage = null;
            input.setHint("");
        }
        ImCore.INSTANCE.getSender().sendText(chatType, message, adapter.sendStatusListener);
        input.setText("");
        // Both messages go to the same handler in this order, so the rows are reloaded before the
        // list scrolls to the last one.
        adapter.messageHandler.sendEmptyMessage(ChatActivityAdapter.MSG_REFRESH_LIST);
        adapter.messageHandler.sendEmptyMessage(ChatActivityAdapter.MSG_SCROLL_TO_LAST);
    }

    private void reloadIfOfThisChat(QfMessage message) {
        // A message belongs to this chat when its chat type matches and toUserUid is its sender or
        // receiver. For example, with toUserUid "12", a one-to-one message from "12" reloads the
        // rows, while one from "34" to me is ignored.
        if (message.getChatType() == chatType && (toUserUid.equals(message.getFrom()) || toUserUid.equals(message.getTo()))) {
            adapter.messageHandler.sendEmptyMessage(ChatActivityAdapter.MSG_REFRESH_LIST);
        }
    }

    /** Layout manager of the message list. */
    public LinearLayoutManager getListView() {
        // Returns the layout manager built in onCreate; callers can use it to scroll or find
        // visible rows.
        return layoutManager;
    }
}
