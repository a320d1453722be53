/*
 * Robolectric tests that open single screens with the Intents or calls their callers use, against
 * the stub server from the base class. Most tests wait on a condition with await before asserting
 * and read views by id or with recursive searches. Store or setting values that a test changes,
 * such as a VIP flag or a config entry, are reset in finally blocks or left for the store to hold.
 */
package com.pelmevex.app63481;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app63481.activity.DatingHomeActivity;
import com.pelmevex.app63481.activity.DebugDetailInfoActivity;
import com.pelmevex.app63481.activity.DebugInfoActivity;
import com.pelmevex.app63481.activity.MatchmakerActivity;
import com.pelmevex.app63481.activity.TagDetailActivity;
import com.pelmevex.app63481.activity.Chat.GroupQrCodeActivity;
import com.pelmevex.app63481.activity.Forum.ForumDetailActivity;
import com.pelmevex.app63481.activity.My.EditDatingNameActivity;
import com.pelmevex.app63481.activity.Chat.ChatActivity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.LoadingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.wangjing.utilslibrary.ClickUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.route.TagFeedHandler;
import preferences.AppPreferences;
import session.UserSession;
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** More screen jobs: each screen opened the way its callers open it. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreenJobsTest extends JobsTestBase {

    /** The page's loading overlay under view, or null. */
    private static LoadingView overlay(View view) {
        // Depth-first search for the first LoadingView in the tree; it returns null when none is
        // found.
        if (view instanceof LoadingView) {
            return (LoadingView) view;
        }
        // The instanceof check in the loop condition skips the loop for leaf views, so the method
        // can be called on any view.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            LoadingView found = overlay(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void tagLinkListsTheTagsThreadsUnderItsName() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The tag route handler builds and starts the tag page from the caller, whose shadow
        // records the Intent.
        new TagFeedHandler().buildIntent(caller, "pelmevex://tag?tag_id=1&type=1", null);
        TagDetailActivity feed = startedFrom(caller, TagDetailActivity.class);
        TextView title = feed.findViewById(R.id.title_tag_detail);
        String name = server.store().tags.get(1);
        // The title fills in asynchronously, so the test waits until it shows the store's name for
        // tag 1.
        await(() -> name.contentEquals(title.getText()));
        assertEquals(name, title.getText().toString());
        assertTrue(feed.adapter.getItemCount() > 1); // threads and the footer
    }

    @Test
    public void vipChatTapOpensTheChatWithTheProfileUser() throws Exception {
        // demo is made a VIP for this test only and reset to 0 in finally, since the store is
        // shared.
        Store.User demo = logIn("demo");
        Store.User alice = server.store().userByName("alice");
        demo.isVip = 1;
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), DatingHomeActivity.class)
                    .putExtra("user_id", String.valueOf(alice.id));
            DatingHomeActivity home = Robolectric.buildActivity(DatingHomeActivity.class, intent).setup().get();
            View chat = home.findViewById(R.id.btn_chat);
            // The chat button is tapped only after the loading view reports STATE_NONE, so the
            // profile has loaded.
            await(() -> home.mLoadingView.getState() == LoadingView.STATE_NONE);
            chat.performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
            // The chat opens with the profile user's id as the uid extra.
            assertEquals(String.valueOf(alice.id), started.getStringExtra("uid"));
        } finally {
            demo.isVip = 0;
        }
    }

    @Test
    public void matchmakerShowsTheSitesWxAccount() throws Exception {
        server.store().config.put("matchmaker_wx_account", "abc");
        // refreshSetting reloads settings from the server after the config change. The await waits
        // until the new value is visible.
        BaseSettingUtils.getInstance().refreshSetting();
        await(() -> "abc".equals(BaseSettingUtils.getInstance().getMatchmakerWxAccount()));
        Activity matchmaker = Robolectric.buildActivity(MatchmakerActivity.class).setup().get();
        // The label ends with a full-width colon followed by the configured account.
        assertTrue(((TextView) matchmaker.findViewById(R.id.d)).getText().toString().endsWith("：abc"));
    }

    @Test
    public void baseInfoRowShowsTheHost() throws Exception {
        Activity debug = Robolectric.buildActivity(DebugInfoActivity.class).setup().get();
        debug.findViewById(R.id.rl_base_debuginfo).performClick();
        DebugDetailInfoActivity detail = startedFrom(debug, DebugDetailInfoActivity.class);
        assertEquals("基础信息", ((TextView) detail.findViewById(R.id.e)).getText().toString());
        RecyclerView rows = detail.findViewById(R.id.c);
        rows.scrollToPosition(3); // the host is the fourth row
        // Idling after the scroll binds the fourth row, so findText can see the host label.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(findText(rows, "当前host地址:") != null);
    }

    @Test
    public void groupCardShowsTheGroupName() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupQrCodeActivity.class)
                .putExtra("group_name", "G").putExtra("group_desc", "D");
        Activity card = Robolectric.buildActivity(GroupQrCodeActivity.class, intent).setup().get();
        assertEquals("G", ((TextView) card.findViewById(R.id.tv_group_name)).getText().toString());
    }

    @Test
    public void unknownBoardToastsTheServerTextAndShowsRetry() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumDetailActivity.class)
                .putExtra("fid", "9999").putExtra("title", "none");
        ForumDetailActivity board = Robolectric.buildActivity(ForumDetailActivity.class, intent).setup().get();
        // The board id 9999 is absent from the store, and the page must end in STATE_FAILED with
        // the server's text as a toast.
        await(() -> overlay(board.getWindow().getDecorView()).getState() == LoadingView.STATE_FAILED);
        assertEquals(LoadingView.STATE_FAILED, overlay(board.getWindow().getDecorView()).getState());
        assertEquals("版块不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoLetterNameEnablesSaveAndSavingFinishes() throws Exception {
        logIn("demo");
        ArrayList<String> names = new ArrayList<>();
        names.add("小明");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditDatingNameActivity.class)
                .putExtra("name", "x").putStringArrayListExtra("list", names);
        EditDatingNameActivity edit = Robolectric.buildActivity(EditDatingNameActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.name_input)).setText("ab");
        View save = edit.findViewById(R.id.save_button);
        // A two-character name is enough to enable save.
        assertTrue(save.isEnabled());
        letTapsThrough();
        save.performClick();
        // Saving finishes the screen once its request completes, so the test waits on isFinishing.
        await(edit::isFinishing);
        assertTrue(edit.isFinishing());
    }
}
