package com.pelmevex.app63481;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.activity.Pai.PaiPublishActivity;
import com.pelmevex.app63481.activity.Pai.VideoDetailActivity;
import com.pelmevex.app63481.activity.StartActivity;
import com.pelmevex.app63481.activity.WebviewActivity;
import com.pelmevex.app63481.activity.live.LiveLookFinishActivity;
import com.pelmevex.app63481.activity.live.LookLiveActivity;
import com.pelmevex.app63481.activity.live.StartLiveActivity;
import com.pelmevex.app63481.activity.pangolin.CloudGameActivity;
import com.pelmevex.app63481.fragment.circle.DangZhiBuActivity;
import com.pelmevex.app63481.fragment.circle.ZhiBuListFragment;
import com.pelmevex.app63481.util.AccountUtil;
import com.pelmevex.app63481.wedgit.HomeModuleFragmentFactory;
import com.qianfanyun.base.base.fragment.BaseHomeFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import api.UserService2;
import live.LiveLauncher;
import livestream.LiveStreamManager;
import network.ApiClient;
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pai posts, short video, live, circles and cloud games, each job from its link or tab, logged in as demo. */
@RunWith(RobolectricTestRunner.class)
public class PaiVideoJobsTest {

    private static StubServer server;
    private int demo;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(StubServer.settingPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void logInAsDemo() throws Exception {
        BaseSettingUtils.privacyAgreed = true;
        Map<String, Object> params = new HashMap<>();
        params.put("username", "demo");
        params.put("password", "123456");
        BaseEntity<UserDataEntity> answer = ApiClient.getInstance().create(UserService2.class).login(params).execute().body();
        AccountUtil.onLoginSuccess(answer.getData());
        demo = answer.getData().getUser_id();
        server.clearRequests();
    }

    /** Runs the main looper until done holds; at most 10 s (answers arrive on OkHttp threads). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** The next screen that the activity (or the application) starts, waiting for it. */
    private static Intent nextStarted(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the link as a tapped link opens the app and creates the screen it starts. */
    private static <T extends Activity> T openLink(String url, Class<T> type) throws InterruptedException {
        Activity start = Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get();
        Intent next = nextStarted(start);
        assertNotNull(url, next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void paiPublishTextLinkTypeHiPublishStoresThePost() throws Exception {
        PaiPublishActivity screen = openLink("pelmevex://paipublish?is_text_only=true", PaiPublishActivity.class);
        screen.contentEdit.setText("hi");
        screen.findViewById(R.id.btn_pai_publish).performClick();

        await(() -> server.store().pais.values().stream().anyMatch(p -> p.uid == demo && p.content.equals("hi")));
        assertTrue(server.store().pais.values().stream().anyMatch(p -> p.uid == demo && p.content.equals("hi")));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void smallVideosLinkShowsTheFirstVideoWithItsLikesAndALikeIsSent() throws Exception {
        VideoDetailActivity screen = openLink("pelmevex://smallvideos?mode=3", VideoDetailActivity.class);
        RecyclerView feed = screen.fragment.recyclerView;
        await(() -> feed.getChildCount() > 0);

        Store.Pai first = server.store().pais.get(screen.fragment.adapter.getItem(0).getTarget_id());
        View page = feed.getChildAt(0);
        assertEquals(String.valueOf(first.likes.size()), ((TextView) page.findViewById(R.id.tv_like_num)).getText().toString());
        page.findViewById(R.id.imv_like).performClick();
        await(() -> first.likes.contains(demo));
        assertTrue(server.requests().toString(), server.saw("pai/like"));
        assertTrue(first.likes.contains(demo));
    }

    @Test
    public void liveLinkOfAnEndedLiveOpensTheFinishScreenWithItsViewerCount() throws Exception {
        Store.Live live = new Store.Live();
        live.id = server.store().nextId("live");
        live.uid = 2;
        live.endedAt = Store.now();
        server.store().lives.put(live.id, live);
        server.store().liveViewers.put(live.id, new HashSet<>(List.of(1, 3)));

        LookLiveActivity look = openLink("pelmevex://live?id=" + live.id, LookLiveActivity.class);
        assertNotNull(look.commentBar.etCommentLive);
        Intent finish = nextStarted(look);
        assertEquals(LiveLookFinishActivity.class.getName(), finish.getComponent().getClassName());
        LiveLookFinishActivity screen = Robolectric.buildActivity(LiveLookFinishActivity.class, finish).setup().get();
        assertEquals("2人看过", ((TextView) screen.findViewById(R.id.tv_looknum_livelookfinish)).getText().toString());
        assertEquals("alice", ((TextView) screen.findViewById(R.id.tv_name_livelookfinish)).getText().toString());
    }

    @Test
    public void hostLiveRestartsTheStreamOnRequestOnlyWhileLive() throws Exception {
        LiveLauncher.createLive(RuntimeEnvironment.getApplication());
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        StartLiveActivity host = Robolectric.buildActivity(StartLiveActivity.class, start).setup().get();
        await(() -> host.binding.startActions.startButton.isEnabled());
        host.binding.startActions.startButton.performClick();

        // the push session drops the stream and asks for a restart: the stream runs again
        LiveStreamManager.stopStream();
        LiveStreamManager.onRestartStreaming(1);
        assertTrue(LiveStreamManager.stopMusic());

        // after the host closed the live a restart request is ignored
        host.onBackPressed();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        await(() -> server.saw("live/end"));
        LiveStreamManager.stopStream();
        LiveStreamManager.onRestartStreaming(1);
        assertFalse(LiveStreamManager.stopMusic());
    }

    @Test
    public void tribeTabListsATribeAndATapOpensIt() throws Exception {
        ConfigProvider provider = ConfigProvider.getInstance(RuntimeEnvironment.getApplication());
        provider.setConfig(ConfigProvider.parse("{\"layout_setting\":{\"modules\":[{\"type\":\"tribe\",\"tab_name\":\"分社\"}]}}"));
        try {
            AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            BaseHomeFragment tab = HomeModuleFragmentFactory.createFragment(home, 0);
            home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            ZhiBuListFragment list = (ZhiBuListFragment) tab;
            await(() -> list.listView.getChildCount() > 0);

            Store.Tribe tribe = server.store().tribes.values().iterator().next();
            TextView row = (TextView) list.listView.getChildAt(0);
            assertTrue(row.getText().toString(), row.getText().toString().contains(tribe.name));
            row.performClick();
            Intent open = nextStarted(home);
            assertEquals(DangZhiBuActivity.class.getName(), open.getComponent().getClassName());
            DangZhiBuActivity screen = Robolectric.buildActivity(DangZhiBuActivity.class, open).setup().get();
            await(() -> tribe.name.contentEquals(screen.rootFragment.header.tvTitle.getText()));
            assertEquals(tribe.name, screen.rootFragment.header.tvTitle.getText().toString());
            assertEquals(1, screen.rootFragment.viewPager.getAdapter().getCount());
        } finally {
            provider.setConfig(null);
        }
    }

    @Test
    public void hotGamesLinkOpensTheGamesLinkInTheWebView() throws Exception {
        CloudGameActivity games = openLink("pelmevex://hot_games?type=2", CloudGameActivity.class);
        Intent web = nextStarted(games);
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("show_type=2&history=0"));
        assertTrue(server.requests().toString(), server.requests().contains("GET /third-part/thunder-game-index-link?show_type=2&history=0"));
    }
}
