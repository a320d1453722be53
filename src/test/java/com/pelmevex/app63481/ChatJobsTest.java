/*
 * Checks the chat screens against the test server and ConversationManager: the nearby list built
 * from a simulated GPS fix, the wallet detail list, a received text in ChatActivity and the empty
 * state of the unfollowed-message screen. Each test starts with no conversations and no session.
 * Tests that need a user log in as demo through the server. RecyclerView checks wait for the
 * adapter count and then idle the main looper, so the rows are laid out before the child count is
 * read.
 */
package com.pelmevex.app63481;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.activity.Chat.ChatActivity;
import com.pelmevex.app63481.activity.Chat.NearbyActivity;
import com.pelmevex.app63481.activity.Chat.UnfollowMessageActivity;
import com.pelmevex.app63481.activity.Chat.WalletDetailActivity;
import com.pelmevex.app63481.util.AccountUtil;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfan.qfim.core.ConversationManager;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import api.UserAccountService;
import network.ApiClient;
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The chat jobs: nearby people, unfollowed-user messages, the wallet stream and the chat rows. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest extends JobsTestBase {

    @Before
    public void noConversations() {
        // ConversationManager is one shared INSTANCE, so messages from other tests are cleared
        // first.
        ConversationManager.INSTANCE.clear();
        // Logging out with null ends any session a previous test left.
        AccountUtil.logout(null);
    }

    @Test
    public void nearbyListsTheUsersAroundOrSaysNobody() throws Exception {
        logInAsDemo();
        // the device's location provider has a fix (demo's seeded position)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        // The GPS provider is enabled and given the fix before the screen is built, so the first
        // query has a position.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(fix);

        NearbyActivity nearby = Robolectric.buildActivity(NearbyActivity.class).setup().get();
        RecyclerView list = nearby.findViewById(R.id.nearby_recyclerView);
        // The adapter count settles first; idling then attaches the rows, so getChildCount counts
        // laid-out rows.
        await(() -> list.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        // alice and bob, nearest first, and the footer
        assertEquals(3, list.getChildCount());
        assertEquals("alice", ((TextView) list.getChildAt(0).findViewById(R.id.name_nearby)).getText().toString());

        // nobody else has a position: page 1 is empty
        for (Store.User u : server.store().users.values()) {
            if (!u.username.equals("demo")) {
                u.lat = 0;
                u.lng = 0;
            }
        }
        // A new screen is built after the change, so its first load sees the cleared positions.
        NearbyActivity empty = Robolectric.buildActivity(NearbyActivity.class).setup().get();
        LoadingView loading = find(empty.getWindow().getDecorView(), LoadingView.class);
        await(() -> loading.getState() == LoadingView.STATE_EMPTY);
        assertEquals("附近咋一个人都没有呢", loading.getMessage());
    }

    @Test
    public void walletStreamShowsOneRowPerRecord() throws Exception {
        // The uid returned by the login names demo's ledger in the store.
        int demo = logInAsDemo();
        // demo's seeded share red packet and a second record
        server.store().addLedger(demo, 2.5, "文章被打赏");

        WalletDetailActivity wallet = Robolectric.buildActivity(WalletDetailActivity.class).setup().get();
        RecyclerView list = wallet.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() == 3);
        // The idle lays the rows out, so the child count checks that they are shown and not only
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, list.getChildCount()); // 2 rows and the footer
    }

    @Test
    public void receivedTextShowsAsARow() {
        // a text from user 7 to me (received: direction 0, category 1)
        QfMessage text = new QfMessage("m1", 1, "7", "1", 1, 2, 1, 1000L, "你好", "{}", 0);
        // Added before the screen opens, so the screen's first load finds it.
        ConversationManager.INSTANCE.addMessage(text);

        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("uid", "7").putExtra("nickname", "Seven")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = find(chat.getWindow().getDecorView(), RecyclerView.class);
        // The text must give exactly one row, with view type 0.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(0, list.getAdapter().getItemViewType(0));
        TextView content = list.getChildAt(0).findViewById(R.id.tv_chatcontent);
        assertEquals("你好", content.getText().toString());
    }

    @Test
    public void noUnfollowedConversationShowsTheEmptyText() {
        // With conversations cleared in @Before, one idle is enough for the screen to show its
        // empty state.
        UnfollowMessageActivity screen = Robolectric.buildActivity(UnfollowMessageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        LoadingView loading = find(screen.getWindow().getDecorView(), LoadingView.class);
        assertEquals(LoadingView.STATE_EMPTY, loading.getState());
        // The empty text must be the app's chat_unfollow_empty_msg string resource.
        assertEquals(screen.getString(R.string.chat_unfollow_empty_msg), loading.getMessage());
    }

    /** Logs in as the seeded user demo through the server; returns the uid. */
    private static int logInAsDemo() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("username", "demo");
        params.put("password", "123456");
        // Unlike ApiJobsTest's loginAs, the server's user is handed to AccountUtil.onLoginSuccess.
        BaseEntity<UserDataEntity> answer = ApiClient.getInstance().create(UserAccountService.class).login(params).execute().body();
        AccountUtil.onLoginSuccess(answer.getData());
        return answer.getData().getUser_id();
    }

}
