/*
 * Shows the chat conversations whose latest message marks the other party as not followed, newest
 * first, and lets the user delete them all after confirming. initData binds the views, wires the
 * clicks, fills the shared conversations list in clearCurrentActivity, then hands that list to the
 * adapter in setupRecyclerView. That order matters, because setupRecyclerView decides whether to
 * show the empty message from the list's size. Clearing deletes each listed conversation from
 * EMChatManager, empties the adapter and shows the empty message.
 */
package com.pelmevex.app63481.activity.Chat;

import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Chat.adapter.ConversationAdapter;
import com.pelmevex.app63481.base.BaseActivity;
import com.pelmevex.app63481.util.LogUtil;
import dialog.ConfirmDialog;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import java.util.ListIterator;

public class UnfollowMessageActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shared list: clearCurrentActivity fills it, setupRecyclerView gives it to the adapter, and
     * clearMessages walks it to find what to delete.
     */
    List<EMConversation> conversations = new ArrayList<>();
    ConversationAdapter adapter;
    @BindView(R.id.rl_clear_msg)
    RelativeLayout rl_clear_msg;
    /**
     * Created in setupRecyclerView, which runs last in initData, before any click on the clear
     * button can reach it.
     */
    ConfirmDialog confirmDialog;

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_unfollow_message);
        ButterKnife.bind(this);
        setSlidrCanBack();
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        adapter = new ConversationAdapter(this, this);
        loadingView.showLoading(false);
        setupClickListeners();
        // Must run before setupRecyclerView so the list is filled when the adapter gets it and
        // when its size is checked.
        clearCurrentActivity();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        confirmDialog = new ConfirmDialog(context);
        LinearLayoutManager lm = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        lm.setSmoothScrollbarEnabled(true);
        lm.setAutoMeasureEnabled(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(lm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setData(conversations);
        loadingView.dismissLoadingView();
        // The empty message appears only when no conversation passed the followed check.
        if (conversations.size() == 0) {
            loadingView.showEmpty(context.getString(R.string.chat_unfollow_empty_msg), false);
        }
    }

    @Override
    protected void initBeforeCreate() {
    }

    private void setupClickListeners() {
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rl_clear_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.show();
                // setOnClickListener replaces the previous handler, so showing the dialog
                // repeatedly still leaves one confirm action.
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clearMessages();
                        confirmDialog.dismiss();
                        adapter.clear();
                        loadingView.showEmpty(context.getString(R.string.chat_unfollow_empty_msg), false);
                    }
                });
            }
        });

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Works out the peer of each conversation from its last message. If that message came from the
     * current user, the peer is the message's user name instead. For example, with uid 42 and
     * sender "42", the user name is used. That peer name is the key passed to deleteConversation.
     */
    private void clearMessages() {
        ListIterator<EMConversation> itr = conversations.listIterator();
        while (itr.hasNext()) {
            EMMessage msg = itr.next().getLastMessage();
            String username = msg.getFrom();
            if (username.equals("" + MyApplication.getInstance().getUid())) {
                username = msg.getUserName();
            }

            LogUtil.log("clearMsg", "MyUid: " + MyApplication.getInstance().getUid() + "; from: " + username + "; username: " + msg.getStringAttribute("from", "") + "; to: " + msg.getStringAttribute("to", ""));
            EMChatManager.getInstance().deleteConversation(username);
        }
    }


    protected void clearCurrentActivity() {
        Hashtable<String, EMConversation> allConversations = EMChatManager.getInstance().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // Locks the Hashtable while walking its values, so other code that locks on the same table
        // cannot change it in the middle of the loop.
        synchronized (allConversations) {
            for (EMConversation conversation : allConversations.values()) {
                // Only conversations that have messages are kept, each paired with its last
                // message's time as the sort key.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // If sorting fails, the error is only printed and the list keeps whatever order it has.
        try {
            sortConversations(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String myUid = "" + MyApplication.getInstance().getUid();

        // Keep only conversations with users who are not followed
        for (Pair<Long, EMConversation> sortItem : sortList) {
            // The followed flag is taken from the last message. It is read from "mefollowed" when
            // the current user sent it and from "followed" otherwise. A missing attribute gives 1,
            // which counts as followed and leaves the conversation out.
            int isfollowed = sortItem.second.getLastMessage().getFrom().equals(myUid) ? sortItem.second.getLastMessage().getIntAttribute("mefollowed", 1) : sortItem.second.getLastMessage().getIntAttribute("followed", 1);
            if (isfollowed == 0) {
                LogUtil.log("loadConversationList", "isfollowed==0");
                conversations.add(sortItem.second);
                // Conversations shown here are marked read as they are listed.
                sortItem.second.markAllMessagesAsRead();
            }
        }
    }

    // Newest last message first
    private void sortConversations(List<Pair<Long, EMConversation>> sortList) {
        Collections.sort(sortList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {

                // Sorts in descending order: times 200 and 100 give 1 when con1 holds 100, so 200
                // comes first. Comparing the values directly avoids the int overflow that
                // subtracting two longs could cause.
                if (con1.first.longValue() == con2.first.longValue()) {
                    return 0;
                } else if (con2.first > con1.first) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }
}
