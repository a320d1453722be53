/*
 * Exercises single screens and adapters under Robolectric. Most activities are built directly with
 * the extras their callers send, and one is started through its static navigation helper. Three
 * adapters are created on a bare host activity and bound by hand through createViewHolder and
 * bindViewHolder. Data is seeded beforehand in the stub server's store or saved locally, and
 * server-backed screens are polled with await or awaitText until their views fill.
 */
package com.pelmevex.app63481;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import com.pelmevex.app63481.activity.My.MyLikeStrangerActiivty;
import com.pelmevex.app63481.activity.Pai.Pai_NewForumSquareActivity;
import com.pelmevex.app63481.activity.Pai.Pai_WeekorMonthHotActivity;
import com.pelmevex.app63481.activity.Pai.adapter.PaiRecommendAdapter;
import com.pelmevex.app63481.activity.TestActivity;
import com.pelmevex.app63481.classify.activity.ClassifyCollectionActivity;
import com.pelmevex.app63481.entity.pai.Pai_PublishEntity;
import com.pelmevex.app63481.entity.MeetRecordListEntity;
import com.pelmevex.app63481.fragment.adapter.DatingFootprintAdapter;
import com.pelmevex.app63481.fragment.pai.adapter.NewDetailVideoAdapter;
import com.pelmevex.app63481.wedgit.previewredpacket.CircleTaskProgress;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.pelmevex.app63481.wedgit.adapter.MeetFilterAdapter;
import com.qianfanyun.base.entity.my.MakeFriendsData;
import com.pelmevex.app63481.newforum.activity.NewForumPublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import preferences.AppPreferences;
import session.UserSession;
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screen jobs: each opened the way its callers open it. */
@RunWith(RobolectricTestRunner.class)
public class ScreenJobsTest extends JobsTestBase {

    /** Runs the main looper until the view shows the text; at most 10 s. */
    private static String awaitText(TextView view, String expected) throws InterruptedException {
        await(() -> expected.contentEquals(view.getText()));
        // Returning the live text lets the caller's assertEquals report the value actually shown.
        return view.getText().toString();
    }

    @Test
    public void testScreenOpensAndBackFinishes() {
        // setup() takes the activity through create, start and resume, so it is in the foreground
        // when back is pressed.
        Activity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        // On a resumed activity with nothing to pop, back leads to finish(), which isFinishing
        // then reports.
        test.onBackPressed();
        assertTrue(test.isFinishing());
    }

    @Test
    public void typeTwoTitlesTheMonthlyHotList() {
        // The type is sent under the activity's own TYPE key, as its callers do, and 2 is the
        // value whose title is checked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Pai_WeekorMonthHotActivity.class)
                .putExtra(Pai_WeekorMonthHotActivity.TYPE, 2);
        Activity hot = Robolectric.buildActivity(Pai_WeekorMonthHotActivity.class, intent).setup().get();
        assertEquals("本月热门", ((TextView) hot.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void newPostForAForumTitlesItWithTheForumName() throws Exception {
        // The editor is opened as the logged-in "demo" user.
        logIn("demo");
        // Any seeded forum will do: the first in the store's iteration order supplies both the id
        // passed in and the name expected.
        Store.Forum forum = server.store().forums.values().iterator().next();
        // A bare built Activity is the Context the static helper starts from, and startedFrom then
        // yields the NewForumPublishActivity that call launched.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NewForumPublishActivity.navToActivityWithFid(caller, forum.id);
        NewForumPublishActivity editor = startedFrom(caller, NewForumPublishActivity.class);
        // The title may fill in only after a load, so the text is awaited rather than read
        // straight away.
        assertEquals(forum.name, awaitText(editor.findViewById(R.id.publish_forum_title), forum.name));
    }

    @Test
    public void sixCollectionsLeaveMoreToLoad() throws Exception {
        logIn("demo");
        Store.User demo = server.store().userByName("demo");
        // the seed holds one of demo's collections; five more make six
        for (int i = 0; i < 5; i++) {
            // Each classified gets a fresh store id and demo as owner.
            Store.Classified c = new Store.Classified();
            c.id = server.store().nextId("classified");
            c.uid = demo.id;
            c.categoryId = 1;
            c.title = "闲置 " + i;
            // Adding demo's id to collectors is what places the entry among demo's collections.
            c.collectors.add(demo.id);
            server.store().classifieds.put(c.id, c);
        }
        ClassifyCollectionActivity collections = Robolectric.buildActivity(ClassifyCollectionActivity.class).setup().get();
        // The collections load asynchronously, so the wait is on the footer state of the
        // activity's homeAdapter field, not on the item count.
        await(() -> collections.homeAdapter.getFooterState() == 1104);
        assertEquals(1104, collections.homeAdapter.getFooterState());
    }

    @Test
    public void squareListsThePostsAndPagesOnFromTheLastId() throws Exception {
        Pai_NewForumSquareActivity square = Robolectric.buildActivity(Pai_NewForumSquareActivity.class).setup().get();
        RecyclerView list = square.findViewById(R.id.recyclerView);
        PaiRecommendAdapter adapter = (PaiRecommendAdapter) list.getAdapter();
        // The expected count is taken from the store before the screen finishes loading, so 5
        // stored posts mean waiting for 6 items.
        int posts = server.store().pais.size();
        await(() -> adapter.getItemCount() == posts + 1);
        assertEquals(posts + 1, adapter.getItemCount()); // the posts and the footer
        // Index posts - 1 is the last data row, just above the footer, and its id is the cursor
        // the next-page request must carry.
        int lastId = adapter.getItem(posts - 1).getId();

        // the list stops at its end: the next page is asked for below the last post
        server.clearRequests();
        // A one-pixel smooth scroll is enough to deliver a scroll event to the list, and the wait
        // below checks that it produced a last_id request.
        list.smoothScrollBy(0, 1);
        await(() -> server.requests().stream().anyMatch(q -> q.contains("pai/square?last_id=" + lastId)));
        assertTrue(server.requests().toString(), server.requests().stream().anyMatch(q -> q.contains("pai/square?last_id=" + lastId)));
    }

    @Test
    public void squareReusedAfterAPublishShowsTheLocalPostAsSending() throws Exception {
        Store.User demo = logIn("demo");
        // The post is saved locally with state 1 for demo's uid before the square opens, and the
        // finally block deletes it so later tests don't see it.
        Pai_PublishEntity post = new Pai_PublishEntity();
        post.setUid("" + demo.id);
        post.setContent("正在发的拍拍");
        post.setState(1);
        post.save();
        try {
            // The controller is kept instead of get() so that a second intent can be delivered to
            // the already running activity.
            ActivityController<Pai_NewForumSquareActivity> square = Robolectric.buildActivity(Pai_NewForumSquareActivity.class).setup();
            // ActivityController.newIntent calls onNewIntent with this extra, the same way the
            // square is re-entered after a publish.
            square.newIntent(new Intent().putExtra("enter_after_pai_publish", true));
            PaiRecommendAdapter adapter = (PaiRecommendAdapter) ((RecyclerView) square.get().findViewById(R.id.recyclerView)).getAdapter();
            // More than one item means rows arrived beyond the footer.
            await(() -> adapter.getItemCount() > 1);
            // The local post must come first and keep its state of 1.
            assertEquals("正在发的拍拍", adapter.getItem(0).getContent());
            assertEquals(1, adapter.getItem(0).getState());
        } finally {
            post.delete();
        }
    }

    @Test
    public void strangerLikingThreeShowsThreeRows() throws Exception {
        // No login is done here, so the whose-likes choice rests only on the uid extra below.
        Store.User demo = server.store().userByName("demo");
        // Carol is added so that three named users exist for the loop.
        server.store().addUser("carol", "123456", "13800000009", 2);
        for (String name : new String[]{"alice", "bob", "carol"}) {
            // Keys take the form "liker>liked" with the value 1, so ids 1 and 2 would give "1>2".
            server.store().choices.put(demo.id + ">" + server.store().userByName(name).id, 1);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyLikeStrangerActiivty.class).putExtra("uid", demo.id);
        Activity likes = Robolectric.buildActivity(MyLikeStrangerActiivty.class, intent).setup().get();
        RecyclerView.Adapter<?> rows = ((RecyclerView) likes.findViewById(R.id.recyclerView)).getAdapter();
        await(() -> rows.getItemCount() == 4);
        assertEquals(4, rows.getItemCount()); // three people and the footer
    }

    @Test
    public void visitCountIsColouredInTheFootprintRow() {
        // the host screen (DatingFootprintActivity) is missing: the adapter is driven as it would drive it
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The adapter is constructed with the host activity and a handler on the main looper,
        // which is where the test runs.
        DatingFootprintAdapter adapter = new DatingFootprintAdapter(host, 1, new Handler(Looper.getMainLooper()));
        MeetRecordListEntity visit = new MeetRecordListEntity();
        visit.setTimes_desc("来访12次");
        visit.setLast_access_desc("3分钟前");
        ArrayList<MeetRecordListEntity> visits = new ArrayList<>();
        visits.add(visit);
        // setData takes a one-row list, so position 0 is the only row to bind.
        adapter.setData(visits);
        RecyclerView list = new RecyclerView(host);
        // Inflating row layouts with a RecyclerView as parent needs a LayoutManager, since
        // RecyclerView builds the child layout params through it and throws without one.
        list.setLayoutManager(new LinearLayoutManager(host));
        // createViewHolder and bindViewHolder are the public entry points that also set the
        // holder's view type and position before calling the adapter's own hooks.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);

        // The cast fails if the row's text was set without spans.
        Spanned text = (Spanned) ((TextView) row.itemView.findViewById(R.id.num_item_dating_footprint)).getText();
        // If the shown text is "来访12次", indexOf('2') is 3, so spans are searched over 0 to 4 and
        // the first colour span found there is the one tested.
        ForegroundColorSpan count = text.getSpans(0, 1 + text.toString().indexOf('2'), ForegroundColorSpan.class)[0];
        // The span's bounds must cover exactly "12", no more and no less.
        assertEquals("12", text.subSequence(text.getSpanStart(count), text.getSpanEnd(count)).toString());
        // The span's int colour is compared with the same hex string parsed by Color.
        assertEquals(Color.parseColor("#757BF7"), count.getForegroundColor());
    }

    @Test
    public void nineJobOptionsGetACollapseBar() {
        // nothing in the tree hosts the filter panel yet: the adapter is driven as a host would
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The callbacks stay empty because the test checks only view visibility, not what the
        // panel reports.
        MeetFilterAdapter adapter = new MeetFilterAdapter(host, "浙江", "杭州", new MeetFilterAdapter.FilterClickListener() {
            public void onAddressPicked(String addr) {
            }

            public void onLocationClick(TextView tv) {
            }

            public void onOptionPicked(MakeFriendsData.OptionsEntity bean) {
            }
        });
        MakeFriendsData.ListOptionsEntity job = new MakeFriendsData.ListOptionsEntity();
        job.setName("job");
        job.setDesc("职业");
        ArrayList<MakeFriendsData.OptionsEntity> options = new ArrayList<>();
        // Nine options named 职业1 to 职业9, with values "1" to "9".
        for (int i = 1; i <= 9; i++) {
            MakeFriendsData.OptionsEntity option = new MakeFriendsData.OptionsEntity();
            option.setName("职业" + i);
            option.setVal(String.valueOf(i));
            options.add(option);
        }
        job.setOptions(options);
        ArrayList<MakeFriendsData.ListOptionsEntity> items = new ArrayList<>();
        items.add(job);
        adapter.setData(items);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // The view type is passed as 0 directly, and the holder's accessors expose the menu bar
        // and the options list.
        MeetFilterAdapter.ItemHold row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);

        // The bar must be visible with nine options, and clicking it must hide the options list
        // with GONE.
        assertEquals(View.VISIBLE, row.getMenuView().getVisibility());
        row.getMenuView().performClick();
        assertEquals(View.GONE, row.getOptionsRecycler().getVisibility());
    }

    @Test
    public void videoRowShowsItsCountsAndFullscreenForLandscape() {
        // the detail fragment that creates this adapter is missing: it is driven as that fragment would
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The list gets a LinearLayoutManager for the same reason as the rows above: inflating
        // into it requires one.
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // The host activity fills both the context slot and a later slot, its fragment manager is
        // passed along, and the last argument is null.
        NewDetailVideoAdapter adapter = new NewDetailVideoAdapter(host, list, new CircleTaskProgress(host), host,
                host.getSupportFragmentManager(), null);
        // fastjson accepts the unquoted keys in this JSON. The single attachment is 1920 wide by
        // 1080 high, so its width exceeds its height, which is the landscape case.
        adapter.setData(Collections.singletonList(JSON.parseObject("{type:127,target_id:5,like_num:0,reply_num:3,status:1,author:{uid:2,username:\"alice\",avatar:\"\"},"
                + "attaches:[{width:1920,height:1080}]}", PaiNewDetailEntity.class)));
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);

        // With like_num 0 the label shows 点赞 instead of a number, while reply_num 3 shows "3".
        assertEquals("点赞", ((TextView) row.itemView.findViewById(R.id.tv_like_num)).getText().toString());
        assertEquals("3", ((TextView) row.itemView.findViewById(R.id.tv_reply_num)).getText().toString());
        // The full-screen button must be visible for the landscape attachment.
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.iv_full_look).getVisibility());
    }
}
