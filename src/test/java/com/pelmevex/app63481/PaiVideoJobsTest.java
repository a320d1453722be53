/*
 * Drives the app's Pai, video, live, circle and game screens against a stub server, from the link
 * or tab a user would use. Before each test the demo user logs in through the real login request
 * and the server's request log is cleared. After each test the code waits until no publish task is
 * left. Each test opens a screen, either through openLink or by building the activity from the
 * intent that nextStarted found. It then acts on views and polls with await or reach until the UI
 * or the server's Store shows the result. Assertions compare what the screens show with the
 * Store's seeded and updated data.
 */
package com.pelmevex.app63481;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.activity.PayVideoListActivity;
import com.pelmevex.app63481.activity.Pai.PaiDetailActivity;
import com.pelmevex.app63481.activity.Pai.PaiNewTopicActivity;
import com.pelmevex.app63481.activity.Pai.PaiTagActivity;
import com.pelmevex.app63481.activity.Pai.Pai_NearDynamicActivity;
import com.pelmevex.app63481.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.pelmevex.app63481.activity.Pai.RewardActivity;
import com.pelmevex.app63481.fragment.Pai_WeekorMonthHotWithChooseFragment;
import com.pelmevex.app63481.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app63481.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app63481.wedgit.dialog.PaiItemDialog;
import com.pelmevex.app63481.wedgit.video.JsCommentListView;
import com.pelmevex.app63481.activity.Pai.PaiPublishActivity;
import com.pelmevex.app63481.activity.Pai.VideoDetailActivity;
import com.pelmevex.app63481.fragment.pai.NewDetailVideoFragment;
import com.pelmevex.app63481.activity.DatingHomeActivity;
import com.pelmevex.app63481.activity.StartActivity;
import com.pelmevex.app63481.activity.WebviewActivity;
import com.pelmevex.app63481.activity.adapter.TextRowHolder;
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
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import api.UserAccountService;
import live.LiveLauncher;
import livestream.LiveStreamManager;
import network.ApiClient;
import stubserver.Store;
import stubserver.StubServer;
import upload.BasePublishTask;
import upload.PublishTaskManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pai posts, short video, live, circles and cloud games, each job from its link or tab, logged in as demo. */
@RunWith(RobolectricTestRunner.class)
public class PaiVideoJobsTest extends JobsTestBase {

    /**
     * The logged-in user's id from the login answer; posts, likes, replies and rewards are matched
     * against it.
     */
    private int demo;

    @Before
    public void logInAsDemo() throws Exception {
        // Set before any screen opens, so screens run as if the privacy terms were accepted.
        BaseSettingUtils.privacyAgreed = true;
        Map<String, Object> params = new HashMap<>();
        params.put("username", "demo");
        params.put("password", "123456");
        // A synchronous call on the test thread; the body is used without a null check, so a
        // failed login makes setup throw.
        BaseEntity<UserDataEntity> answer = ApiClient.getInstance().create(UserAccountService.class).login(params).execute().body();
        AccountUtil.onLoginSuccess(answer.getData());
        demo = answer.getData().getUser_id();
        // Clears the log that saw and requests read, so they see only this test's traffic.
        server.clearRequests();
    }

    /** A publish ends on the main looper, which deletes its draft: no draft is left for later tests' pai square. */
    @After
    public void finishPublishes() throws InterruptedException {
        await(() -> PublishTaskManager.getInstance().tasks.isEmpty());
    }

    /** The next screen that the activity (or the application) starts, waiting for it. */
    private static Intent nextStarted(Activity from) throws InterruptedException {
        // A one-element array, because the lambda must store the intent it finds and
        // getNextStartedActivity removes that intent once returned.
        Intent[] next = new Intent[1];
        // The activity's own starts are checked first, then starts made through the application
        // context, which are recorded on the application's shadow.
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void paiPublishTextLinkTypeHiPublishStoresThePost() throws Exception {
        PaiPublishActivity screen = openLink("pelmevex://paipublish?is_text_only=true", PaiPublishActivity.class);
        screen.contentEdit.setText("hi");
        screen.findViewById(R.id.btn_pai_publish).performClick();

        // Waits for the publish task to finish, then checks that the Store holds a post by demo
        // with the typed text.
        await(() -> screen.task.getTaskState() == BasePublishTask.STATE_DONE);
        assertTrue(server.store().pais.values().stream().anyMatch(p -> p.uid == demo && p.content.equals("hi")));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void smallVideosLinkShowsTheFirstVideoWithItsLikesAndALikeIsSent() throws Exception {
        VideoDetailActivity screen = openLink("pelmevex://smallvideos?mode=3", VideoDetailActivity.class);
        RecyclerView feed = screen.fragment.recyclerView;
        await(() -> feed.getChildCount() > 0);

        // Uses the first feed item's target id to find the matching Store post, so the shown like
        // count is compared with server data.
        Store.Pai first = server.store().pais.get(screen.fragment.adapter.getItem(0).getTarget_id());
        View page = feed.getChildAt(0);
        assertEquals(String.valueOf(first.likes.size()), ((TextView) page.findViewById(R.id.tv_like_num)).getText().toString());
        page.findViewById(R.id.imv_like).performClick();
        // Polls until the like reaches the Store; the request check that follows prints the
        // request log if it fails.
        await(() -> first.likes.contains(demo));
        assertTrue(server.requests().toString(), server.saw("pai/like"));
        assertTrue(first.likes.contains(demo));
    }

    @Test
    public void smallVideosScreenTurnedKeepsOneFeed() throws Exception {
        Activity start = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("pelmevex://smallvideos?mode=3"))).setup().get();
        // Built from the intent StartActivity started for the link, keeping the controller so the
        // screen can be recreated.
        ActivityController<VideoDetailActivity> screen = Robolectric.buildActivity(VideoDetailActivity.class, nextStarted(start)).setup();
        await(() -> screen.get().fragment.recyclerView.getChildCount() > 0);

        // a rotation recreates the screen; the feed comes back once, in its place
        screen.recreate();
        // Exactly one NewDetailVideoFragment must remain after recreate; a count of 2 would mean a
        // new fragment was added next to the restored one.
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewDetailVideoFragment).count());
        // The activity's fragment field must point at the attached instance, not a detached copy.
        assertTrue(screen.get().fragment.isAdded());
    }

    @Test
    public void videoAuthorNameOpensTheirDatingPage() throws Exception {
        VideoDetailActivity screen = openLink("pelmevex://smallvideos?mode=3", VideoDetailActivity.class);
        RecyclerView feed = screen.fragment.recyclerView;
        await(() -> feed.getChildCount() > 0);
        Store.Pai first = server.store().pais.get(screen.fragment.adapter.getItem(0).getTarget_id());
        feed.getChildAt(0).findViewById(R.id.tv_username).performClick();
        Intent dating = nextStarted(screen);
        assertEquals(DatingHomeActivity.class.getName(), dating.getComponent().getClassName());
        // The author's id goes to the dating page as a string extra.
        assertEquals(String.valueOf(first.uid), dating.getStringExtra("user_id"));
    }

    @Test
    public void smallVideosLinkLeftBeforeTheFeedAnswersClosesWithoutACrash() throws Exception {
        Activity start = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("pelmevex://smallvideos?mode=3"))).setup().get();
        Intent next = nextStarted(start);
        NewDetailVideoFragment feed;
        // the user goes back at once: the first page of the feed answers after the screen is gone
        synchronized (server.store()) {
            ActivityController<VideoDetailActivity> screen = Robolectric.buildActivity(VideoDetailActivity.class, next).setup();
            feed = screen.get().fragment;
            screen.pause().stop().destroy();
        }
        // Waits until the feed request was served and the fragment's private loading flag has
        // fallen back to false; getField reads it by reflection.
        reach(() -> server.saw("pai/video-feed") && !ReflectionHelpers.<Boolean>getField(feed, "loading"));
    }

    @Test
    public void liveLinkOfAnEndedLiveOpensTheFinishScreenWithItsViewerCount() throws Exception {
        // An ended live by user 2 with two viewers (ids 1 and 3); the finish screen must show the
        // viewer-set size, 2, and the host's name.
        Store.Live live = new Store.Live();
        live.id = server.store().nextId("live");
        live.uid = 2;
        live.endedAt = Store.now();
        server.store().lives.put(live.id, live);
        server.store().liveViewers.put(live.id, new HashSet<>(List.of(1, 3)));

        LookLiveActivity look = openLink("pelmevex://live?live_id=" + live.id, LookLiveActivity.class);
        // The comment input exists, so the live screen built its views before it moved on to the
        // finish screen.
        assertNotNull(look.commentBar.etCommentLive);
        Intent finish = nextStarted(look);
        assertEquals(LiveLookFinishActivity.class.getName(), finish.getComponent().getClassName());
        LiveLookFinishActivity screen = Robolectric.buildActivity(LiveLookFinishActivity.class, finish).setup().get();
        assertEquals("2人看过", ((TextView) screen.findViewById(R.id.tv_looknum_livelookfinish)).getText().toString());
        assertEquals("alice", ((TextView) screen.findViewById(R.id.tv_name_livelookfinish)).getText().toString());
    }

    @Test
    public void liveLinkWithOnlyARoomIdShowsThatLivesHost() throws Exception {
        Store.Live live = new Store.Live();
        live.id = server.store().nextId("live");
        live.uid = 2;
        server.store().lives.put(live.id, live);

        // This link carries only id rather than live_id, and the host's name must still head the
        // title.
        LookLiveActivity look = openLink("pelmevex://live?id=" + live.id, LookLiveActivity.class);
        reach(() -> look.titleView.getText().toString().startsWith("alice"));
    }

    @Test
    public void hostLiveRestartsTheStreamOnRequestOnlyWhileLive() throws Exception {
        // createLive starts the host screen from the application context, so its intent is read
        // from the application's shadow.
        LiveLauncher.createLive(RuntimeEnvironment.getApplication());
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        StartLiveActivity host = Robolectric.buildActivity(StartLiveActivity.class, start).setup().get();
        // Waits for the start button to become enabled before pressing it.
        await(() -> host.binding.startActions.startButton.isEnabled());
        host.binding.startActions.startButton.performClick();

        // the push session drops the stream and asks for a restart: the stream runs again
        LiveStreamManager.stopStream();
        LiveStreamManager.onRestartStreaming(1);
        // stopMusic's return value is the sign used here: it is true after a restart request while
        // the live runs.
        assertTrue(LiveStreamManager.stopMusic());

        // after the host closed the live a restart request is ignored
        host.onBackPressed();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        await(() -> server.saw("live/end"));
        LiveStreamManager.stopStream();
        LiveStreamManager.onRestartStreaming(1);
        // After live/end, the same restart request must leave stopMusic returning false.
        assertFalse(LiveStreamManager.stopMusic());
    }

    @Test
    public void tribeTabListsATribeAndATapOpensIt() throws Exception {
        ConfigProvider provider = ConfigProvider.getInstance(RuntimeEnvironment.getApplication());
        // A layout with only a tribe module, so createFragment(home, 0) returns the tribe list.
        provider.setConfig(ConfigProvider.parse("{\"layout_setting\":{\"modules\":[{\"type\":\"tribe\",\"tab_name\":\"分社\"}]}}"));
        try {
            AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            BaseHomeFragment tab = HomeModuleFragmentFactory.createFragment(home, 0);
            home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            ZhiBuListFragment list = (ZhiBuListFragment) tab;
            await(() -> list.listView.getChildCount() > 0);

            // The first tribe in the Store is expected to be the first row.
            Store.Tribe tribe = server.store().tribes.values().iterator().next();
            TextRowHolder row = (TextRowHolder) list.listView.findViewHolderForAdapterPosition(0);
            assertTrue(row.title.getText().toString(), row.title.getText().toString().contains(tribe.name));
            row.itemView.performClick();
            Intent open = nextStarted(home);
            assertEquals(DangZhiBuActivity.class.getName(), open.getComponent().getClassName());
            DangZhiBuActivity screen = Robolectric.buildActivity(DangZhiBuActivity.class, open).setup().get();
            // The title loads asynchronously, so the test waits for the tribe's name before
            // comparing.
            await(() -> tribe.name.contentEquals(screen.rootFragment.header.tvTitle.getText()));
            assertEquals(tribe.name, screen.rootFragment.header.tvTitle.getText().toString());
            assertEquals(1, screen.rootFragment.viewPager.getAdapter().getCount());
        } finally {
            // Clears the injected layout so later tests see the default configuration.
            provider.setConfig(null);
        }
    }

    @Test
    public void hotGamesLinkOpensTheGamesLinkInTheWebView() throws Exception {
        // The link's type=2 must appear as show_type=2 both in the server request and in the URL
        // given to the web view.
        CloudGameActivity games = openLink("pelmevex://hot_games?type=2", CloudGameActivity.class);
        Intent web = nextStarted(games);
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").contains("show_type=2&history=0"));
        assertTrue(server.requests().toString(), server.requests().contains("GET /third-part/thunder-game-index-link?show_type=2&history=0"));
    }

    @Test
    public void paiPublishTopicChosenFromTheTopicListGoesWithThePost() throws Exception {
        // The content parameter fills the text box before any typing.
        PaiPublishActivity screen = openLink("pelmevex://paipublish?is_text_only=true&content=sunset", PaiPublishActivity.class);
        assertEquals("sunset", screen.contentEdit.getText().toString());
        screen.topicText.performClick();
        ActivityController<Pai_Publish_ChooseTopicActivity> opened = Robolectric.buildActivity(Pai_Publish_ChooseTopicActivity.class, nextStarted(screen)).setup();
        // The topic list is checked after the recreate, so it must load again in the new instance.
        opened.recreate(); // as turning the screen does
        Pai_Publish_ChooseTopicActivity topics = opened.get();
        ListView list = topics.listView;
        await(() -> list.getAdapter().getCount() > 0);
        // A null view and id are enough for performItemClick to call the list's item listener for
        // position 0.
        list.performItemClick(null, 0, 0);

        // The chosen topic appears on the publish screen wrapped in # signs.
        assertEquals("#" + topics.topics.get(0).getName() + "#", screen.topicText.getText().toString());
        screen.findViewById(R.id.btn_pai_publish).performClick();
        int topic = topics.topics.get(0).getId();
        await(() -> screen.task.getTaskState() == BasePublishTask.STATE_DONE);
        Store.Pai post = server.store().pais.values().stream().filter(p -> p.content.equals("sunset")).findFirst().get();
        // paiTopicOf maps a post id to its topic id, so the stored post must carry the topic
        // chosen above.
        assertEquals(Integer.valueOf(topic), server.store().paiTopicOf.get(post.id));
    }

    @Test
    public void paiDetailShowsThePostAndItsRepliesAReplyIsSentAndALongPressOpensTheActions() throws Exception {
        Store.Pai pai = server.store().pais.values().iterator().next();
        PaiDetailActivity screen = Robolectric.buildActivity(PaiDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaiDetailActivity.class).putExtra("id", "" + pai.id)).setup().get();
        // One row for the post itself plus one per reply; for example, 3 replies give 4 rows.
        int rows = 1 + pai.replies.size();
        await(() -> screen.recyclerView.getChildCount() == rows);
        assertEquals(rows, screen.recyclerView.getChildCount());
        assertEquals(String.valueOf(pai.likes.size()), screen.pai_zan_num.getText().toString());

        screen.imvWriteComment.performClick();
        screen.etReplay.setText("hi");
        screen.btnReplay.performClick();
        await(() -> screen.recyclerView.getChildCount() == rows + 1);
        assertTrue(pai.replies.stream().anyMatch(x -> x.uid == demo && x.content.equals("hi")));

        // Row 1 is the first reply, since row 0 is the post.
        screen.recyclerView.getChildAt(1).performLongClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PaiItemDialog);
    }

    @Test
    public void rewardFromTheVideoFeedSendsTheGoldAndCloses() throws Exception {
        VideoDetailActivity feed = openLink("pelmevex://smallvideos?mode=3", VideoDetailActivity.class);
        await(() -> feed.fragment.recyclerView.getChildCount() > 0);
        feed.fragment.recyclerView.getChildAt(0).findViewById(R.id.imv_gift).performClick();
        RewardActivity reward = Robolectric.buildActivity(RewardActivity.class, nextStarted(feed)).setup().get();
        // Waits for the balance to load before entering an amount.
        await(() -> reward.balanceView.getText().length() > 0);
        reward.goldEdit.setText("10");
        reward.rewardButton.performClick();

        await(reward::isFinishing);
        assertTrue(reward.isFinishing());
        // The Store must hold a reward from demo of exactly 10 gold.
        assertTrue(server.store().rewards.stream().anyMatch(x -> x.from == demo && x.gold == 10));
    }

    @Test
    public void paiTagShowsHotAndNewTabsOfTheTag() throws Exception {
        PaiTagActivity screen = Robolectric.buildActivity(PaiTagActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PaiTagActivity.class).putExtra("tag_id", "1")).setup().get();
        // The first page of the hot tab (type 1) is requested when the screen opens.
        await(() -> server.requests().contains("GET /home/tag-detail?tag_id=1&page=1&type=1"));
        assertEquals(2, screen.viewPager.getAdapter().getCount());
        assertTrue(server.requests().toString(), server.requests().contains("GET /home/tag-detail?tag_id=1&page=1&type=1"));
    }

    @Test
    public void newTopicsListTheTopicsAndBackCloses() throws Exception {
        PaiNewTopicActivity screen = Robolectric.buildActivity(PaiNewTopicActivity.class).setup().get();
        await(() -> screen.adapter.getItemCount() > 0);
        // Every Store topic must appear in the list.
        assertEquals(server.store().paiTopics.size(), screen.adapter.getItemCount());
        assertEquals("最新话题", screen.binding.tv_title.getText().toString());
        screen.binding.pai_newtopic_imb_back.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void nearbyPeopleTabListsTheNearbyUsers() throws Exception {
        Pai_NearDynamicActivity screen = Robolectric.buildActivity(Pai_NearDynamicActivity.class).setup().get();
        // Switches to the second page and idles the looper so its fragment is created before the
        // lookup.
        screen.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        Pai_NearDynamicActivity.PersonTabFragment people = (Pai_NearDynamicActivity.PersonTabFragment) screen.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof Pai_NearDynamicActivity.PersonTabFragment).findFirst().get();
        await(() -> people.adapter.getItemCount() > 0);
        // The stub server's seed data gives two nearby users.
        assertEquals(2, people.adapter.getItemCount());
    }

    @Test
    public void paiHotTabMonthShowsTheMonthsPosts() throws Exception {
        ConfigProvider provider = ConfigProvider.getInstance(RuntimeEnvironment.getApplication());
        provider.setConfig(ConfigProvider.parse("{\"layout_setting\":{\"modules\":[{\"type\":\"paihot\",\"tab_name\":\"热门\"}]}}"));
        try {
            AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            Pai_WeekorMonthHotWithChooseFragment tab = (Pai_WeekorMonthHotWithChooseFragment) HomeModuleFragmentFactory.createFragment(home, 0);
            home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
            // Only posts that are not deleted are listed; for example, 5 such posts give 6 items
            // once the footer is added.
            long posts = server.store().pais.values().stream().filter(p -> !p.deleted).count();
            await(() -> tab.adapter.getItemCount() == posts + 1);
            assertEquals("本月热门", tab.periodView.getText().toString());
            // the posts and the footer
            assertEquals(posts + 1, tab.adapter.getItemCount());
        } finally {
            provider.setConfig(null);
        }
    }

    @Test
    public void videoCommentPageShowsTheReplyCountAndCloses() throws Exception {
        ActivityController<AppCompatActivity> opened = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = opened.get();
        // The expected count text matches the 3 passed here.
        new JsCommentListView(host, host.getSupportFragmentManager(), 3, 1, "", server.baseUrl() + "wap/comments").showComments();
        shadowOf(Looper.getMainLooper()).idle();
        opened.recreate(); // as turning the screen does
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up by tag in the recreated activity, because the instance made before recreate
        // belongs to the old one.
        JsCommentListView comments = (JsCommentListView) opened.get().getSupportFragmentManager().findFragmentByTag("JsCommentListView");
        assertEquals("3", comments.binding.tvNumJsCommentList.getText().toString());
        comments.binding.ivCloseJsCommentList.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The close button must remove the fragment from its manager.
        assertFalse(comments.isAdded());
    }

    @Test
    public void videoListLinkListsThePaidVideosAndARowOpensOne() throws Exception {
        PayVideoListActivity screen = openLink("pelmevex://videoList", PayVideoListActivity.class);
        RecyclerView list = screen.fragment.listView;
        await(() -> list.getChildCount() > 0);
        // Every Store video is expected on the first page.
        assertEquals(server.store().videos.size(), list.getChildCount());
        list.getChildAt(0).performClick();
        Intent open = nextStarted(screen);
        assertEquals(PayContentVideoDetailActivity.class.getName(), open.getComponent().getClassName());
        // The first Store key must match the id passed to the detail screen as the videoId string
        // extra.
        assertEquals(String.valueOf(server.store().videos.keySet().iterator().next()), open.getStringExtra("videoId"));
    }

    @Test
    public void videoDetailLinkOfAVideoThatIsGoneShowsTheFailure() throws Exception {
        // The Store holds no video with id 999, so the detail request fails.
        PayContentVideoDetailActivity video = openLink("pelmevex://videoDetail?videoId=999", PayContentVideoDetailActivity.class);
        reach(() -> server.saw("video/view"));
        // The loading view must end in its failed state once the view request was served.
        reach(() -> video.mLoadingView.getState() == LoadingView.STATE_FAILED);
    }
}
