/*
 * Robolectric tests that drive the home screen as a launch does and check what it shows, which
 * requests reach the server and which screens its taps start. startHome goes through StartActivity
 * and its consent dialog, then builds MainTabActivity from the intent that activity sends. Many
 * tests then switch tabs with tapTab, wait with await or reach from JobsTestBase, find views with
 * findText or findShown, and build the next screen with startedFrom. The server field is static
 * and shared by the whole class, so several tests clear its request log before the step they
 * check, and the one that stops it starts a new one before leaving. A few tests build their own
 * lists, with RowsModule or a text row adapter, to check list behaviour apart from the home
 * screen.
 */
package com.pelmevex.app63481;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app63481.activity.Forum.ForumPlateActivity;
import com.pelmevex.app63481.activity.infoflowmodule.delegateadapter.PlainDelegateAdapter;
import com.pelmevex.app63481.base.module.QfModuleAdapter;
import com.pelmevex.app63481.activity.Forum.PostActivity;
import com.pelmevex.app63481.activity.adapter.TextRowAdapter;
import com.pelmevex.app63481.activity.coupon.CouponActivity;
import com.pelmevex.app63481.activity.My.PersonHomeActivity;
import com.pelmevex.app63481.activity.Pai.PaiDetailActivity;
import com.pelmevex.app63481.classify.activity.ClassifyChildActivity;
import com.qianfan.classifyinfolib.fragments.ClassifyHomeFragment;
import com.pelmevex.app63481.fragment.forum.ForumPlateFragment;
import com.pelmevex.app63481.fragment.video.HomeContentPayVideoListOutFragment;
import com.pelmevex.app63481.fragment.video.PayContentVideoDetailActivity;
import com.pelmevex.app63481.wedgit.video.VideoCommentAdapter;
import com.pelmevex.app63481.fragment.home.HomeAllForumFragment;
import com.pelmevex.app63481.fragment.home.HomeForumHotFragment;
import com.pelmevex.app63481.util.AccountUtil;
import com.pelmevex.app63481.util.ActivityLauncher;
import com.pelmevex.app63481.wedgit.dialog.PublishListDialog;
import com.pelmevex.app63481.wedgit.dialog.ShareDialog;

import com.pelmevex.app63481.activity.StartActivity;
import com.pelmevex.app63481.activity.WebviewActivity;
import com.pelmevex.app63481.fragment.channel.ChannelFragment;
import com.pelmevex.app63481.wedgit.dialog.PrivacyPolicyDialog;
import com.qianfanyun.base.base.fragment.BaseScrollHomeFragment;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.LoadingView;
import com.qianfanyun.skinlibrary.ConfigProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen jobs: its tabs, channels, columns, the forum board and the links that switch tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends JobsTestBase {

    /** The program's start: the launcher opens StartActivity, consent is agreed, it starts the home screen. */
    private static ActivityController<MainTabActivity> startHome() throws InterruptedException {
        // Reset because openLink sets this static flag to true and it outlives a test; the next
        // lines expect StartActivity to show the consent dialog and cast the latest dialog to it.
        BaseSettingUtils.privacyAgreed = false;
        // A launcher intent, ACTION_MAIN with CATEGORY_LAUNCHER, as the system sends on a tap of
        // the app icon; setup runs the activity through create, start and resume.
        Activity start = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ((PrivacyPolicyDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        // A one-element array, because the lambda below can only capture effectively final locals
        // but must hand the found intent back.
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so the first non-null one is
        // kept; polling covers a start that comes after work posted to the main looper.
        await(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null);
        // await only returns false on a timeout, so this check turns a home screen that was never
        // started into a plain failure.
        assertNotNull(next[0]);
        assertEquals(MainTabActivity.class.getName(), next[0].getComponent().getClassName());
        // Built from the very intent StartActivity sent, so its action and extras reach
        // MainTabActivity as in a real launch.
        ActivityController<MainTabActivity> home = Robolectric.buildActivity(MainTabActivity.class, next[0]).setup();
        // Runs the work still posted to the main looper, such as fragment transactions, so the
        // pages exist before the caller looks at them.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void homeShowsOneTabPerModuleAndStartsOnTheFirst() throws Exception {
        MainTabActivity home = startHome().get();
        // The number of modules in the layout settings of the loaded config; the tab bar must have
        // that many tabs.
        int modules = ConfigProvider.getInstance(home).getConfig().getLayout_setting().getModules().size();
        // the tab bar under the page container (in its side scroller): one tab a module, named by it
        ViewGroup root = (ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        // Child 1 of the content root is the side scroller and its child 0 the tab bar; a change
        // to that layout order breaks this cast or the counts below.
        ViewGroup tabBar = (ViewGroup) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
        assertEquals(modules, tabBar.getChildCount());
        // Other tests tap this same name and then expect page 1, so tab order follows module
        // order.
        assertEquals("版块", ((TextView) tabBar.getChildAt(1)).getText().toString());
        assertEquals(0, home.getCurrentTab());
        // Page 0 of this config is a ChannelFragment, and it is the one shown at start.
        assertTrue(home.getPage(0) instanceof ChannelFragment);
        assertTrue(home.getPage(0).isVisible());
    }

    @Test
    public void recreatedHomeScreenShowsOnlyTheFirstTabsPage() throws Exception {
        ActivityController<MainTabActivity> controller = startHome();
        tapTab(controller.get(), "版块");
        // The recreate waits until the board page has loaded its thread, so the check below runs
        // with page 1 already built and shown.
        reach(() -> findText(controller.get().getPage(1).getView(), "欢迎来到社区") != null);
        // recreate destroys the activity and builds a new one from its saved state, as a
        // configuration change would; get() then returns the new instance.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MainTabActivity home = controller.get();
        // The recreated screen goes back to tab 0, and page 1, though restored by the fragment
        // manager, is not left visible over it.
        assertEquals(0, home.getCurrentTab());
        assertTrue(home.getPage(0).isVisible());
        assertFalse(home.getPage(1).isVisible());
    }

    @Test
    public void reselectedTabScrollsItsListToTheTop() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // 60 rows make the content far taller than the screen, so the scroll below really moves
        // the list; the empty braces make an anonymous subclass.
        list.setAdapter(new TextRowAdapter<String>(host, Collections.nCopies(60, "row")) {
        });
        host.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        // 3000 px down; the next check is the precondition that the list is no longer at its top.
        list.scrollBy(0, 3000);
        assertTrue(list.canScrollVertically(-1));
        // The fragment is never attached to any activity; only getScrollableView is overridden, so
        // onTabReselected works from that view alone.
        new BaseScrollHomeFragment() {
            @Override
            public View getScrollableView() {
                return list;
            }
        }.onTabReselected();
        // After the reselect the list cannot scroll up any further, which means it is back at its
        // top.
        assertFalse(list.canScrollVertically(-1));
    }

    /** The first shown view of the given class under root, or null. */
    private static <V extends View> V findShown(View root, Class<V> type) {
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window, so views on hidden pages are passed over.
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        // Depth-first and in child index order, so the first match in that order wins and deeper
        // matches under an earlier child beat later siblings.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = findShown(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the tab of the given name in the home screen's tab bar (under the page container). */
    private static void tapTab(MainTabActivity home, String name) {
        ViewGroup root = (ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        // Searches only the side scroller that holds the tab bar, so a page text equal to a tab
        // name cannot be tapped instead; a name not shown gives null and this throws.
        findText(root.getChildAt(1), name).performClick();
        // Lets the tab switch and its fragment transaction run before the caller looks at the new
        // page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A module of the given number of text rows. */
    private static class RowsModule extends QfModuleAdapter<Object, RecyclerView.ViewHolder> {
        /**
         * The count the module reports to the delegate adapter; rows of later modules start after
         * it.
         */
        private final int rows;

        RowsModule(int rows) {
            this.rows = rows;
        }

        @Override
        public LayoutHelper onCreateLayoutHelper() {
            // A new helper per call, so each module keeps its own layout range in the
            // VirtualLayoutManager.
            return new LinearLayoutHelper();
        }

        @Override
        public Object getEntity() {
            return null;
        }

        @Override
        public int getItemCount() {
            return rows;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setText("row");
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row.
            return new RecyclerView.ViewHolder(row) {
            };
        }
    }

    @Test
    public void longPressOnAModuleRowReportsThatModule() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);
        VirtualLayoutManager layout = new VirtualLayoutManager(screen);
        list.setLayoutManager(layout);
        PlainDelegateAdapter feed = new PlainDelegateAdapter(screen, new RecyclerView.RecycledViewPool(), layout);
        RowsModule first = new RowsModule(3);
        RowsModule second = new RowsModule(3);
        feed.getModules().add(first);
        feed.getModules().add(second);
        // Called after both modules are added, so the feed holds all six rows before the list gets
        // the adapter and lays them out.
        feed.update();
        // A one-element array, so the listener lambda can hand back the module it received.
        QfModuleAdapter<?, ?>[] pressed = new QfModuleAdapter<?, ?>[1];
        feed.setLongClickListener((module, idx) -> pressed[0] = module);
        list.setAdapter(feed);
        screen.setContentView(list);
        // Running the looper lets the list lay out; findViewHolderForAdapterPosition returns null
        // for positions not laid out.
        shadowOf(Looper.getMainLooper()).idle();

        // Positions 0 to 2 belong to the first module's three rows, so position 4 is the second
        // module's row at index 1.
        list.findViewHolderForAdapterPosition(4).itemView.performLongClick();
        // assertSame checks identity, since both modules are built alike and only the instance
        // tells them apart.
        assertSame(second, pressed[0]);
    }

    @Test
    public void channelTabShowsItsColumnTabsAndLoadsTheShownColumn() throws Exception {
        // Cleared before the start, so the requests checked below are only those this launch made.
        server.clearRequests();
        MainTabActivity home = startHome().get();
        ChannelFragment channel = (ChannelFragment) home.getPage(0);
        // Waits for both the column tabs and the first column request, which come from separate
        // loads.
        await(() -> channel.getTabs() != null && server.saw("home/column-data"));

        // The request log is the failure message, so a failing run shows what was actually asked.
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(q -> q.startsWith("GET /home/channel-data") && q.contains("channel_id=1")));
        assertEquals(4, channel.getTabs().size());
        assertNotNull(findText(channel.getView(), "论坛"));
        // the shown column (tab 论坛, column 1 of channel 1) loads its first page
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(q -> q.startsWith("GET /home/column-data")
                && q.contains("tab_id=1&") && q.contains("channel_id=1&") && q.contains("page=1&")));
        await(() -> findText(channel.getView(), "欢迎来到社区") != null);
        assertNotNull(findText(channel.getView(), "欢迎来到社区"));
    }

    @Test
    public void scrollingAColumnToTheEndAsksForTheNextPage() throws Exception {
        // Any user will do as the author; only the threads' number matters here.
        int uid = server.store().users.keySet().iterator().next();
        for (int i = 0; i < 14; i++) {
            // 14 more threads in forum 1, on top of those already stored, so the column has more
            // than one page.
            server.store().addThread(1, uid, "帖子" + i, "内容" + i);
        }
        MainTabActivity home = startHome().get();
        ChannelFragment channel = (ChannelFragment) home.getPage(0);
        await(() -> server.saw("home/column-data"));
        await(() -> findText(channel.getView(), "帖子0") != null);
        // Cleared once page 1 is shown, so any column request seen from here on is a further page.
        server.clearRequests();

        // The view pager keeps pages off screen; findShown takes the list of the page that is
        // shown.
        RecyclerView list = findShown(channel.getViewPager(), RecyclerView.class);
        // Up to 20 scrolls of 2000 px, each followed by a wait of up to 10 s, stopping as soon as
        // a column request arrives.
        for (int i = 0; i < 20 && !server.saw("home/column-data"); i++) {
            list.scrollBy(0, 2000);
            await(() -> server.saw("home/column-data"));
        }
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(q -> q.startsWith("GET /home/column-data")
                && q.contains("page=2&") && q.contains("cursor=10")));
    }

    @Test
    public void forumTabLoadsThePlateIndexAndShowsTheBoardsThreads() throws Exception {
        MainTabActivity home = startHome().get();
        // Cleared after the start, so the plate-index request below comes from the tab tap and not
        // from the launch.
        server.clearRequests();
        tapTab(home, "版块");
        assertEquals(1, home.getCurrentTab());
        await(() -> findText(home.getPage(1).getView(), "欢迎来到社区") != null);

        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(q -> q.startsWith("GET /forum/plate-index") && q.contains("fid=1")));
        assertNotNull(findText(home.getPage(1).getView(), "欢迎来到社区"));
        // the plate's tabs: the second (热门) asks for the most replied first
        assertNotNull(findText(home.getPage(1).getView(), "热门"));
    }

    @Test
    public void boardThreadRowOpensItsThreadPage() throws Exception {
        MainTabActivity home = startHome().get();
        tapTab(home, "版块");
        reach(() -> findText(home.getPage(1).getView(), "欢迎来到社区") != null);
        ((View) findText(home.getPage(1).getView(), "欢迎来到社区").getParent()).performClick();
        // startedFrom waits for the activity the click starts, checks its class and builds it.
        PostActivity post = startedFrom(home, PostActivity.class);
        // The thread's id is looked up in the server's store by title; the intent carries it as a
        // string.
        int tid = server.store().threads.values().stream().filter(t -> t.title.equals("欢迎来到社区")).findFirst().get().id;
        assertEquals(String.valueOf(tid), post.getIntent().getStringExtra("tid"));
    }

    @Test
    public void hotPaiRowOpensThePost() throws Exception {
        MainTabActivity home = startHome().get();
        tapTab(home, "热门");
        // The page is read once, right after the tap, from whatever tab that tap made current.
        View page = home.getPage(home.getCurrentTab()).getView();
        // The first pai in the store's iteration order; its content text is what the row shows.
        Store.Pai pai = server.store().pais.values().iterator().next();
        reach(() -> findText(page, pai.content) != null);
        ((View) findText(page, pai.content).getParent()).performClick();
        PaiDetailActivity detail = startedFrom(home, PaiDetailActivity.class);
        assertEquals(String.valueOf(pai.id), detail.getIntent().getStringExtra("id"));
    }

    @Test
    public void friendTabPersonRowOpensTheirDatingPage() throws Exception {
        MainTabActivity home = startHome().get();
        tapTab(home, "交友");
        View page = home.getPage(home.getCurrentTab()).getView();
        reach(() -> findText(page, "alice") != null);
        ((View) findText(page, "alice").getParent()).performClick();
        PersonHomeActivity person = startedFrom(home, PersonHomeActivity.class);
        // The intent carries the user's id as a string, so the store's int id is turned into one
        // to compare.
        assertEquals(String.valueOf(server.store().userByName("alice").id), person.getIntent().getStringExtra("uid"));
    }

    @Test
    public void hotColumnRowOpensItsThread() throws Exception {
        MainTabActivity home = startHome().get();
        tapTab(home, "社区");
        ChannelFragment channel = (ChannelFragment) home.getPage(home.getCurrentTab());
        // The column tabs arrive from the server after the tab switch, so the "热帖" tab is tapped
        // only once they exist.
        reach(() -> channel.getTabs() != null);
        findText(channel.getView(), "热帖").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View[] hot = new View[1];
        // The hot column is a child fragment of the channel, and its list sits in that fragment's
        // own child fragments, so the search goes two levels down; hot[0] is set inside the stream
        // and anyMatch stops at the first hit.
        reach(() -> channel.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof HomeForumHotFragment)
                .flatMap(f -> f.getChildFragmentManager().getFragments().stream()).anyMatch(f -> f.getView() != null
                        && (hot[0] = findText(f.getView(), "欢迎来到社区")) != null));
        ((View) hot[0].getParent()).performClick();
        PostActivity post = startedFrom(home, PostActivity.class);
        int tid = server.store().threads.values().stream().filter(t -> t.title.equals("欢迎来到社区")).findFirst().get().id;
        assertEquals(String.valueOf(tid), post.getIntent().getStringExtra("tid"));
    }

    @Test
    public void myTabShowsTheUsersHeaderAndEntriesThatOpenTheirPages() throws Exception {
        // Logged in before the start, so the session exists when the my tab loads its header.
        logIn("demo");
        MainTabActivity home = startHome().get();
        tapTab(home, "我的");
        View page = home.getPage(home.getCurrentTab()).getView();
        reach(() -> findText(page, "demo") != null && findText(page, "我的优惠券") != null);
        View entry = findText(page, "我的优惠券");
        // The entry text itself may have no click listener; the walk climbs parents to the first
        // view that has one.
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        // Clears ClickUtils' last-tap times, so this tap is not dropped as too soon after one from
        // an earlier test.
        letTapsThrough();
        entry.performClick();
        startedFrom(home, CouponActivity.class);
    }

    @Test
    public void forumColumnHeaderShowsItsBoardAndATapOpensIt() throws Exception {
        logIn("demo");
        MainTabActivity home = startHome().get();
        // the first column, 论坛, lists the threads of one board, named in its header
        View header = home.getPage(0).getView().findViewById(R.id.rl_top_forum);
        reach(() -> findText(header, "综合讨论") != null);
        header.performClick();
        ForumPlateActivity board = startedFrom(home, ForumPlateActivity.class);
        // fid comes as a string extra and is turned into the Integer key of the store's forums
        // map.
        assertEquals("综合讨论", server.store().forums.get(Integer.valueOf(board.getIntent().getStringExtra("fid"))).name);
    }

    @Test
    public void platePullToRefreshReloadsTheTabAndStopsTheSpinner() throws Exception {
        // fid is passed as a string extra, the form other screens send it in.
        ForumPlateActivity plate = Robolectric.buildActivity(ForumPlateActivity.class,
                new Intent().putExtra("fid", "1")).setup().get();
        ForumPlateFragment page = (ForumPlateFragment) plate.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Waits for the first thread list, so the requests checked later come only from the
        // refresh.
        await(() -> server.saw("forum/thread-list"));
        assertNotNull(findText(page.getView(), "综合讨论"));
        server.clearRequests();

        SwipeRefreshLayout spinner = page.getView().findViewById(R.id.srf_refresh);
        // Shows the spinner as a pull would; the listener must then turn it off.
        spinner.setRefreshing(true);
        // The swipe gesture is not played; the layout's private listener is read by reflection and
        // called directly.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(spinner, "mListener").onRefresh();
        // Waits until the reload has reached the server and the spinner has stopped, either of
        // which may come first.
        await(() -> server.saw("forum/thread-list") && !spinner.isRefreshing());
        assertTrue(server.saw("forum/plate-index"));
        assertTrue(server.saw("forum/thread-list"));
        assertFalse(spinner.isRefreshing());
    }

    @Test
    public void videoTabRowOpensTheVideoWithItsCountsAndCommentsALikeReachesTheServerAndFullScreenTurnsBack() throws Exception {
        // The user's id is kept to check the server's likes after the praise tap.
        int demo = logIn("demo").id;
        // The finally logs out, so later tests in the class do not start with this session.
        try {
            MainTabActivity home = startHome().get();
            tapTab(home, "视频");
            RecyclerView list = ((HomeContentPayVideoListOutFragment) home.getPage(home.getCurrentTab())).listView;
            reach(() -> list.getChildCount() > 0);
            list.getChildAt(0).performClick();
            PayContentVideoDetailActivity video = startedFrom(home, PayContentVideoDetailActivity.class);
            // The video info and the comment rows load separately; both must be there before the
            // counts are read.
            reach(() -> video.videoInfo != null && !video.adapter.findAdaptersByType(VideoCommentAdapter.class).isEmpty());
            // videoId is a string and is turned into the Integer key of the store's videos map.
            stubserver.Store.Video stored = server.store().videos.get(Integer.valueOf(video.videoId));
            assertEquals("城东徒步回顾", video.titleView.getText().toString());
            assertEquals(String.valueOf(stored.views), video.viewCountView.getText().toString());
            assertEquals("1", video.commentCountView.getText().toString());
            List<VideoCommentAdapter> comments = video.adapter.findAdaptersByType(VideoCommentAdapter.class);
            assertEquals("风景很美", comments.get(0).getReplyEntity().getContent());

            // Clears the fast-tap guard, so the praise tap is not dropped after the row tap above.
            letTapsThrough();
            video.praiseLayout.performClick();
            // contentEquals compares the CharSequence as it stands, without building a String.
            reach(() -> "1".contentEquals(video.praiseCountView.getText()));
            assertTrue(stored.likes.contains(demo));

            reach(() -> video.playVideoView.getVisibility() == View.VISIBLE);
            // The player's height before full screen, to check that leaving full screen restores
            // it.
            int height = video.playVideoView.getLayoutParams().height;
            findText(video.playVideoView, "全屏").performClick();
            // Lets the work that the full-screen switch posts run for 100 ms before the player's
            // state is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertFalse(video.playVideoView.isPortrait());
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, video.playVideoView.getLayoutParams().height);
            findText(video.playVideoView, "退出全屏").performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertTrue(video.playVideoView.isPortrait());
            assertEquals(height, video.playVideoView.getLayoutParams().height);
        } finally {
            AccountUtil.logout(null);
        }
    }

    @Test
    public void classifyTabListsTheTopCategoriesAndOneWithChildrenOpensThem() throws Exception {
        MainTabActivity home = startHome().get();
        tapTab(home, "分类信息");
        ClassifyHomeFragment tab = (ClassifyHomeFragment) home.getPage(home.getCurrentTab());
        // Exactly two top categories must be laid out before the first row is tapped.
        reach(() -> tab.listView.getChildCount() == 2);
        assertNotNull(findText(tab.getView(), "房屋租售"));
        tab.listView.getChildAt(0).performClick();
        ClassifyChildActivity children = startedFrom(home, ClassifyChildActivity.class);
        assertEquals("二手闲置", children.publish_forum_title.getText().toString());
        assertEquals("数码产品", children.categories.get(0).getName());

        // a child opens its category's page
        children.rv_select_content.getChildAt(0).performClick();
        // A one-element array, so the lambda can hand back the intent it takes off the queue.
        Intent[] page = new Intent[1];
        reach(() -> (page[0] = shadowOf(children).getNextStartedActivity()) != null);
        assertEquals(WebviewActivity.class.getName(), page[0].getComponent().getClassName());
        // The category page is a web page whose url ends with the child category's fid, here 3.
        assertTrue(page[0].getStringExtra("url").endsWith("wap-view/classify/category?fid=3"));
    }

    @Test
    public void boardShareOpensTheShareSheetWithTheBoard() throws Exception {
        // openLink sends the link through StartActivity and returns the screen it starts.
        ForumPlateActivity plate = openLink("pelmevex://side?sid=1", ForumPlateActivity.class);
        ForumPlateFragment page = (ForumPlateFragment) plate.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // shareEntity is filled by the board's load; the share button is tapped only after it and
        // the thread list are in.
        reach(() -> page.shareEntity != null && server.saw("forum/thread-list"));
        shadowOf(Looper.getMainLooper()).idle();
        page.getView().findViewById(R.id.icon_share).performClick();
        // The share button opens a dialog, checked both by its class and as showing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("综合讨论", page.shareEntity.getTitle());
    }

    @Test
    public void allForumTabListsTheBoardsAndATapOpensTheBoard() throws Exception {
        MainTabActivity home = startHome().get();
        tapTab(home, "全部版块");
        View page = home.getPage(home.getCurrentTab()).getView();
        await(() -> findText(page, "综合讨论") != null);
        // The board list read from the server is kept on MyApplication; its first parent board has
        // two child boards.
        assertEquals(2, MyApplication.getParentForumsList().get(0).getSubforum().size());

        findText(page, "摄影").performClick();
        // Read right after the click with no wait, so the tap must start the board page at once.
        Intent board = shadowOf(home).getNextStartedActivity();
        assertEquals(ForumPlateActivity.class.getName(), board.getComponent().getClassName());
        assertEquals("2", board.getStringExtra("fid"));
        // -1 and false are the defaults, so an extra the tap did not set fails these checks.
        assertEquals(1, board.getIntExtra("f_child_plat_index", -1));
        assertTrue(board.getBooleanExtra("from_source_by_allplat", false));
    }

    @Test
    public void allForumTabShowsTheFailureWithoutTheServerAndATapLoadsAgain() throws Exception {
        MainTabActivity home = startHome().get();
        // A one-element array, because the page is found inside the try and still needed in
        // lambdas after it.
        View[] page = new View[1];
        // With the server stopped, the list's load fails and the loading view must show its failed
        // state.
        server.stop();
        try {
            tapTab(home, "全部版块");
            page[0] = home.getPage(home.getCurrentTab()).getView();
            reach(() -> find(page[0], LoadingView.class).getState() == LoadingView.STATE_FAILED);
        } finally {
            // Restarted on the same port in the finally, so even a failed reach leaves a running
            // server for later tests and for stopServer.
            server = StubServer.start(StubServer.settingPort());
        }
        // A tap on the failed loading view loads again, now from the restarted server.
        find(page[0], LoadingView.class).performClick();
        reach(() -> findText(page[0], "综合讨论") != null);
        assertFalse(find(page[0], LoadingView.class).isShowing());
    }

    @Test
    public void allForumLinkOpensTheAllBoardsPage() throws Exception {
        MainTabActivity home = startHome().get();
        ActivityLauncher.openUrl(home, "pelmevex://allforum", false);
        // openUrl only starts the next screen; that intent is taken from the home screen's queue
        // and built below.
        Intent next = shadowOf(home).getNextStartedActivity();
        ForumPlateActivity plate = Robolectric.buildActivity(ForumPlateActivity.class, next).setup().get();
        // The link opens a ForumPlateActivity holding the all-boards fragment rather than a single
        // board.
        assertTrue(plate.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof HomeAllForumFragment);
        await(() -> server.saw("forum/all-forum"));
        assertTrue(server.saw("forum/all-forum"));
    }

    @Test
    public void ccbRouteLinkSwitchesTheTabOfTheRunningHomeScreen() throws Exception {
        ActivityController<MainTabActivity> controller = startHome();
        MainTabActivity home = controller.get();
        // The link leads back to MainTabActivity; its intent carries the tab to switch to.
        ActivityLauncher.openUrl(home, "pelmevex://ccb_route?type=1", false);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        // newIntent delivers the intent to the running home screen instead of building a new one,
        // as a tap on a link while the app is open would.
        controller.newIntent(next);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, home.getCurrentTab());

        // a position out of the modules list, or of the publish tab (no page), is ignored
        controller.newIntent(new Intent(home, MainTabActivity.class).putExtra("tab_type", 99));
        controller.newIntent(new Intent(home, MainTabActivity.class).putExtra("tab_type", 8));
        // Neither intent moved the tab, so the screen is still on tab 1 from the link.
        assertEquals(1, home.getCurrentTab());
    }

    @Test
    public void channelLinkSwitchesToTheTabOfItsCid() throws Exception {
        ActivityController<MainTabActivity> controller = startHome();
        MainTabActivity home = controller.get();
        ActivityLauncher.openUrl(home, "pelmevex://channel?cid=5", false);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        controller.newIntent(next);
        shadowOf(Looper.getMainLooper()).idle();
        // The tab switched to is the module named "社区", looked up by the current tab's position in
        // the module list.
        assertEquals("社区", ConfigProvider.getInstance(home).getConfig().getLayout_setting().getModules().get(home.getCurrentTab()).getTab_name());
        // The channel page now holds the link's cid, kept as a string.
        assertEquals("5", ((ChannelFragment) home.getPage(home.getCurrentTab())).getCid());
    }

    @Test
    public void publishTabShowsItsMenuWhoseEntryOpensItsLink() throws Exception {
        MainTabActivity home = startHome().get();
        tapTab(home, "发布");
        // Tapping publish opens its menu and leaves the current tab as it was.
        assertEquals(0, home.getCurrentTab());
        PublishListDialog menu = (PublishListDialog) ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        // Measured and laid out by hand at 480 by 800, so the menu's list creates its rows and
        // findText can find them.
        menu.mRcList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        menu.mRcList.layout(0, 0, 480, 800);
        findText(menu.mRcList, "发动态").performClick();
        // Picking an entry closes the menu and starts that entry's screen.
        assertFalse(menu.isShowing());
        assertNotNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void myTabLoadsTheUserCenter() throws Exception {
        MainTabActivity home = startHome().get();
        // Cleared after the start, so the user/center request below comes from the tap on the my
        // tab.
        server.clearRequests();
        tapTab(home, "我的");
        await(() -> server.saw("user/center"));
        assertTrue(server.saw("user/center"));
    }
}
