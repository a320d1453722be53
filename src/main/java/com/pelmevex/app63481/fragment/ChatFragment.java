/*
 * Home tab listing IM conversations from ConversationManager, sorted by last message time, newest
 * first. The fragment registers on the app bus in onCreate and unregisters in onDestroy. reload
 * rebuilds the rows on every resume and on each RefreshChatEvent or UpdateUnreadLabelEvent, then
 * hands them to the inner adapter. A row tap opens WalletDetailActivity for the wallet
 * conversation and ChatActivity with the peer's details for any other.
 */
package com.pelmevex.app63481.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.activity.Chat.ChatActivity;
import com.pelmevex.app63481.activity.Chat.WalletDetailActivity;
import com.pelmevex.app63481.databinding.ItemChatFriendBinding;
import com.pelmevex.app63481.util.ChatMessageUtils;
import com.pelmevex.app63481.util.ChatTimeUtils;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfConversation;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.event.chat.RefreshChatEvent;
import com.qianfanyun.base.entity.event.chat.UpdateUnreadLabelEvent;
import com.qianfanyun.base.util.AvatarUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Message (chat) tab of the home page: the one-to-one conversations of the IM core, newest first.
 * Arguments: type, title.
 */
public class ChatFragment extends BaseHomeFragment {

    /** The conversation of the wallet's notices; its row opens the wallet stream. */
    private static final String GOLD_POCKET = "qianfan_gold_pocket";

    /** Argument "type". */
    private int type;
    /** Argument "title". */
    private String title;
    /**
     * A single adapter lives for the fragment's whole life and survives view re-creation; reload
     * swaps its rows wholesale.
     */
    private final ConversationAdapter adapter = new ConversationAdapter();

    /**
     * Arguments are the only way type and title reach the fragment; onCreateView reads them back
     * under the same keys.
     */
    public static ChatFragment newInstance(int type, String title) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("title", title);
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps events flowing for the fragment's
        // whole life, even while it has no view.
        MyApplication.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments count as an empty bundle, which gives type 0 and a null title.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        type = args.getInt("type", 0);
        title = args.getString("title");
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(inflater.getContext());
        // A null or empty title falls back to a fixed default label.
        setModuleTitle(titleView, title == null || title.isEmpty() ? "消息" : title);
        root.addView(titleView);
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        // Height 0 with weight 1 makes the list take all the space below the title.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up messages and unread counts that changed while another
        // screen was in front.
        reload();
    }

    /** IM logged in, or the chat records were cleared. */
    public void onEvent(RefreshChatEvent event) {
        reload();
    }

    public void onEvent(UpdateUnreadLabelEvent event) {
        reload();
    }

    /** Lists the one-to-one and group conversations that hold messages, newest last message first. */
    private void reload() {
        List<QfConversation> rows = new ArrayList<>();
        for (QfConversation c : ConversationManager.INSTANCE.getAllConversations()) {
            // Keeps types 1 and 2 only. Dropping conversations without a last message also keeps
            // the sort and onBindViewHolder from reading a null message.
            if ((c.getType() == 1 || c.getType() == 2) && c.getLastMessage() != null) {
                rows.add(c);
            }
        }
        // Descending order: comparing b to a puts a time of 200 before 100. Long.compare avoids
        // the overflow that subtracting long times into an int could cause.
        rows.sort((a, b) -> Long.compare(b.getLastMessage().getTime(), a.getLastMessage().getTime()));
        // The list is replaced wholesale and the adapter redraws everything, with no per-row diff.
        adapter.rows = rows;
        adapter.notifyDataSetChanged();
    }

    /** The peer's name or avatar as the last message carries it (to_ for mine, from_ for theirs). */
    private static String peerExt(QfMessage last, String what) {
        // For direction 1 and "nickname", this reads "to_nickname"; for any other direction it
        // reads "from_nickname".
        return last.getStringExt((last.getDirection() == 1 ? "to_" : "from_") + what);
    }

    private static class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.RowHolder> {

        private List<QfConversation> rows = new ArrayList<>();

        static class RowHolder extends RecyclerView.ViewHolder {
            final ItemChatFriendBinding binding;

            RowHolder(ItemChatFriendBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(ItemChatFriendBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            QfConversation conversation = rows.get(position);
            QfMessage last = conversation.getLastMessage();
            // Type 2 rows take their name from the "group_name" extra instead of the peer's
            // nickname.
            String name = conversation.getType() == 2 ? last.getStringExt("group_name") : peerExt(last, "nickname");
            String avatar = peerExt(last, "avatar");
            // An empty name falls back to the conversation id, which is also what the tap passes
            // on as the nickname.
            String nickname = name.isEmpty() ? conversation.getId() : name;
            holder.binding.name.setText(nickname);
            int unread = conversation.getUnreadCount();
            String text = ChatMessageUtils.getPreviewText(last);
            // With 3 unread, the preview shows "[3条] " followed by the text; with 0, the text
            // alone.
            holder.binding.content.setText(unread > 0 ? "[" + unread + "条] " + text : text);
            holder.binding.time.setText(ChatTimeUtils.formatChatTime(new Date(last.getTime())));
            // An empty avatar still triggers a load, with Uri.EMPTY, so a reused row does not keep
            // the previous row's image.
            if (!avatar.isEmpty()) {
                AvatarUtils.INSTANCE.loadAvatar(holder.binding.header, Uri.parse(avatar));
            } else {
                AvatarUtils.INSTANCE.loadAvatar(holder.binding.header, Uri.EMPTY);
            }
            // Each bind sets a new listener that captures this row's conversation, nickname and
            // avatar, replacing the one from any earlier bind.
            holder.binding.container.setOnClickListener(v -> {
                Intent intent;
                // The GOLD_POCKET conversation opens the wallet stream with no extras.
                if (GOLD_POCKET.equals(conversation.getId())) {
                    intent = new Intent(v.getContext(), WalletDetailActivity.class);
                } else {
                    intent = new Intent(v.getContext(), ChatActivity.class);
                    // The uid extra is the conversation id, and chatType is the conversation type,
                    // 1 or 2 after the reload filter.
                    intent.putExtra("uid", conversation.getId());
                    intent.putExtra("nickname", nickname);
                    intent.putExtra("headimagename", avatar);
                    intent.putExtra("chatType", conversation.getType());
                }
                v.getContext().startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
