package com.pelmevex.app63481.activity.Chat.adapter;

import android.app.Activity;
import android.content.Context;
import com.easemob.chat.EMConversation;
import com.pelmevex.app63481.activity.adapter.TextRowAdapter;
import java.util.List;

/**
 * The chat conversations with people one does not follow; a row shows the other user's name.
 * Each row shows the item's title and a second line (read from the item's fields); the list
 * is not followed by any footer.
 */
public class ConversationAdapter extends TextRowAdapter<EMConversation> {

    private final Activity activity;

    public ConversationAdapter(Context context, Activity activity) {
        super(context);
        this.activity = activity;
    }

    /** Replaces the conversations. */
    public void setData(List<EMConversation> conversations) {
        replaceData(conversations);
    }

    /** Removes every conversation. */
    public void clear() {
        replaceData(null);
    }
}
