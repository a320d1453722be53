package com.pelmevex.app63481;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.activity.Chat.ChatActivity;
import com.pelmevex.app63481.activity.Chat.UnfollowMessageActivity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The chat jobs: unfollowed-user messages (J10) and the chat rows (J12). */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    @Before
    public void noConversations() {
        ConversationManager.INSTANCE.clear();
    }

    @Test
    public void j12ReceivedTextShowsAsARow() {
        // a text from user 7 to me (received: direction 0, category 1)
        QfMessage text = new QfMessage("m1", 1, "7", "1", 1, 2, 1, 1000L, "你好", "{}", 0);
        ConversationManager.INSTANCE.addMessage(text);

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("uid", "7").putExtra("nickname", "Seven")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = find(chat.getWindow().getDecorView(), RecyclerView.class);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(0, list.getAdapter().getItemViewType(0));
        TextView content = list.getChildAt(0).findViewById(R.id.tv_chatcontent);
        assertEquals("你好", content.getText().toString());
    }

    @Test
    public void j10NoUnfollowedConversationShowsTheEmptyText() {
        UnfollowMessageActivity screen = Robolectric.buildActivity(UnfollowMessageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        LoadingView loading = find(screen.getWindow().getDecorView(), LoadingView.class);
        assertEquals(LoadingView.STATE_EMPTY, loading.getState());
        assertEquals(screen.getString(R.string.chat_unfollow_empty_msg), loading.getMessage());
    }

    /** The first view of the type in the tree, depth first. */
    private static <T> T find(android.view.View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
