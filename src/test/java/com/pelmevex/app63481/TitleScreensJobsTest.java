/*
 * Robolectric tests that reach screens by deep link, or build them directly, and drive their lists
 * and buttons against the stub server. Each test taps through a chain of screens, reading activity
 * and fragment fields such as searchBox, adapter or rootFragment.header directly, and checks the
 * server's Store or the next started Intent. nextStarted and rows poll with reach until a screen
 * has started something or its list shows the expected row count, and filterBy works the board
 * page's type filter popup.
 */
package com.pelmevex.app63481;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app63481.activity.Forum.ForumPlateActivity;
import com.pelmevex.app63481.activity.Forum.ForumPublishActivity;
import com.pelmevex.app63481.activity.Forum.ForumSearchActivity;
import com.pelmevex.app63481.activity.Forum.PostActivity;
import com.pelmevex.app63481.activity.Forum.RankListActivity;
import com.pelmevex.app63481.activity.Forum.SelectTypeActivity;
import com.pelmevex.app63481.activity.My.JoinBoardActivity;
import com.pelmevex.app63481.activity.My.PersonHomeActivity;
import com.pelmevex.app63481.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app63481.activity.My.identification.VerifiedResultActivity;
import com.pelmevex.app63481.activity.Pai.PaiDetailActivity;
import com.pelmevex.app63481.activity.Pai.PaiMyTopicActivity;
import com.pelmevex.app63481.activity.Pai.PaiTagActivity;
import com.pelmevex.app63481.activity.Pai.RewardActivity;
import com.pelmevex.app63481.activity.circle.CircleMemberActivity;
import com.pelmevex.app63481.activity.Pai.VideoDetailActivity;
import com.pelmevex.app63481.activity.adapter.TextRowHolder;
import com.pelmevex.app63481.fragment.circle.DangZhiBuActivity;
import com.pelmevex.app63481.fragment.circle.DangZhiBuFragment;
import com.pelmevex.app63481.fragment.forum.ForumPlateFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens that a link or button reaches, each doing its job. */
@RunWith(RobolectricTestRunner.class)
public class TitleScreensJobsTest extends JobsTestBase {

    /** The Intent that from starts next. */
    private static Intent nextStarted(Activity from) throws InterruptedException {
        // A one-element array lets the lambda store the Intent, because a captured local must be
        // effectively final.
        Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the Intent it returns, so the assignment inside the
        // condition keeps the first non-null one instead of calling it again afterwards.
        reach(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The screen's list, once it shows rows. */
    private static RecyclerView rows(Activity screen, int count) throws InterruptedException {
        // The first RecyclerView under the decor view is used; the wait compares laid-out child
        // views, not the adapter's item count, and needs the exact count.
        RecyclerView list = find(screen.getWindow().getDecorView(), RecyclerView.class);
        reach(() -> list.getChildCount() == count);
        return list;
    }

    @Test
    public void forumSearchLinkListsTheMatchingThreadAndATapOpensIt() throws Exception {
        // The keyword in the link must land in the search box and produce exactly one result row.
        ForumSearchActivity search = openLink("pelmevex://forumsearch?keyword=晚霞", ForumSearchActivity.class);
        assertEquals("晚霞", search.searchBox.getText().toString());
        reach(() -> search.resultList.getChildCount() == 1);
        // Result rows are TextViews themselves, so the row can be cast and clicked directly.
        TextView row = (TextView) search.resultList.getChildAt(0);
        assertEquals("周末拍的晚霞", row.getText().toString());
        row.performClick();
        Intent thread = nextStarted(search);
        assertEquals(PostActivity.class.getName(), thread.getComponent().getClassName());
    }

    @Test
    public void joinBoardLinkJoinsTheBoardTapped() throws Exception {
        Store.User demo = logIn("demo");
        Store.Forum photo = server.store().forums.get(2);
        // The link carries demo's uid; the list must show two rows, the second being the photo
        // board (forum 2 in the Store).
        JoinBoardActivity join = openLink("pelmevex://joinForum?uid=" + demo.id, JoinBoardActivity.class);
        RecyclerView list = rows(join, 2);
        TextView title = list.getChildAt(1).findViewById(R.id.title);
        // The row title is the board name, a full-width space and the join label.
        assertEquals(photo.name + "　加入", title.getText().toString());
        list.getChildAt(1).performClick();
        reach(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        // The Store records a board join as "uid>fid"; the app's cached parent-forum list must
        // also mark the second subforum of the first parent as favoured.
        assertTrue(server.store().forumFavors.contains(demo.id + ">" + photo.id));
        assertEquals(1, MyApplication.parentForumsList.get(0).getSubforum().get(1).getIsfavor());
    }

    @Test
    public void myTopicLinkListsTheUsersTopicsAndATapOpensTheTopic() throws Exception {
        Store.User alice = server.store().userByName("alice");
        PaiMyTopicActivity topics = openLink("pelmevex://paimytopic?uid=" + alice.id, PaiMyTopicActivity.class);
        RecyclerView list = rows(topics, 1);
        // The topic name is read from the adapter's data; tapping the row must start the topic
        // page with tag_id "2" as a string extra.
        assertEquals("随手拍", topics.adapter.getData().get(0).getName());
        list.getChildAt(0).performClick();
        PaiTagActivity topic = startedFrom(topics, PaiTagActivity.class);
        assertEquals("2", topic.getIntent().getStringExtra("tag_id"));
        // the topic's page lists alice's post in it, and a tap opens the post
        ArrayList<View> post = new ArrayList<>();
        // findViewsWithText appends to the list on each poll, so only emptiness is checked and the
        // first match is tapped.
        reach(() -> {
            topic.getWindow().getDecorView().findViewsWithText(post, "江边的日落", View.FIND_VIEWS_WITH_TEXT);
            return !post.isEmpty();
        });
        post.get(0).performClick();
        PaiDetailActivity detail = startedFrom(topic, PaiDetailActivity.class);
        // The detail's id extra is a string; it is parsed and looked up in the Store's pais to
        // confirm the right post opened.
        assertEquals("江边的日落", server.store().pais.get(Integer.parseInt(detail.getIntent().getStringExtra("id"))).content);
    }

    @Test
    public void tribeMemberRowListsTheMembersAndATapOpensOne() throws Exception {
        // The first tribe in the Store's iteration order is the one opened.
        Store.Tribe tribe = server.store().tribes.values().iterator().next();
        // the tribe page as the tribe list's row opens it (ZhiBuListFragment)
        DangZhiBuActivity page = Robolectric.buildActivity(DangZhiBuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DangZhiBuActivity.class).setData(Uri.parse("pelmevex://tribe?tid=" + tribe.id))).setup().get();
        // the member strip shows alice, and 其他支部 takes room under it
        reach(() -> findText(page.rootFragment.header.rvMember, "alice") != null);
        // A positive height shows the other-tribes section was laid out with room, not only added.
        assertTrue(page.rootFragment.header.otherZhibu.getHeight() > 0);
        page.rootFragment.header.rvMember.performClick();
        CircleMemberActivity members = startedFrom(page, CircleMemberActivity.class);
        RecyclerView list = rows(members, 1);
        assertEquals("alice", members.adapter.getData().get(0).getUsername());
        list.getChildAt(0).performClick();
        // The member row opens the person page with the uid as a string extra.
        Intent person = nextStarted(members);
        assertEquals(PersonHomeActivity.class.getName(), person.getComponent().getClassName());
        assertEquals(String.valueOf(server.store().userByName("alice").id), person.getStringExtra("uid"));
    }

    @Test
    public void tribePageLeftBeforeItsAnswerCameTakesTheAnswerQuietly() throws Exception {
        // The test passes only if nothing throws: a bare AppCompatActivity hosts the tribe
        // fragment so it can be added and removed on its own.
        Store.Tribe tribe = server.store().tribes.values().iterator().next();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DangZhiBuFragment page = DangZhiBuFragment.newInstance(tribe.id, false);
        server.clearRequests();
        // the page asks for the tribe and the user leaves it before the answer comes
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        reach(() -> server.saw("tribe/view"));
        // The pause gives the stub server time to answer, and idling the main looper then runs
        // whatever the answer posted to the departed fragment.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle(); // the answer reaches a page that is gone
    }

    @Test
    public void threadPublishedWithAPickedTypeIsListedByTheBoardsFilterOfThatTypeOnly() throws Exception {
        logIn("demo");
        // With is_sort=1 the publish link opens the type picker first, for board 2.
        SelectTypeActivity types = openLink("pelmevex://forumpublish?fid=2&is_sort=1", SelectTypeActivity.class);
        RecyclerView list = rows(types, 2);
        assertEquals("人像", ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        list.getChildAt(1).performClick();
        ForumPublishActivity publisher = startedFrom(types, ForumPublishActivity.class);
        publisher.titleInput.setText("夕阳人像");
        publisher.publishButton.performClick();
        reach(publisher::isFinishing);
        // The new thread, found by its title, must carry sortId 2, the type of the second row
        // picked above.
        assertEquals(2, server.store().threads.values().stream().filter(t -> "夕阳人像".equals(t.title)).findFirst().get().sortId);

        ForumPlateActivity board = openLink("pelmevex://side?sid=2", ForumPlateActivity.class);
        ForumPlateFragment page = (ForumPlateFragment) board.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        View screen = board.getWindow().getDecorView();
        // Waits until the filter popup holds its two type rows and the seeded thread is listed, so
        // filtering starts from a loaded board.
        reach(() -> ((ViewGroup) page.filterPopup.getContentView()).getChildCount() == 2 && findText(screen, "周末拍的晚霞") != null);
        filterBy(page, "人像");
        // Filtering by the picked type must show the new thread and hide the seeded one; filtering
        // by the other type must hide the new thread.
        reach(() -> findText(screen, "夕阳人像") != null && findText(screen, "周末拍的晚霞") == null);
        filterBy(page, "风光");
        reach(() -> findText(screen, "夕阳人像") == null);
    }

    /** Taps the board page's filter and the type's row in its popup. */
    private static void filterBy(ForumPlateFragment page, String type) {
        // The filter button opens the popup; the type's row is found by its text inside the
        // popup's content view, and the test fails if none matches.
        page.getView().findViewById(R.id.imv_filter).performClick();
        ArrayList<View> row = new ArrayList<>();
        page.filterPopup.getContentView().findViewsWithText(row, type, View.FIND_VIEWS_WITH_TEXT);
        row.get(0).performClick();
    }

    @Test
    public void videoRewardMoreListsTheRankAndOffersAReward() throws Exception {
        logIn("demo");
        // A reward from bob of 5 gold is seeded on the first pai whose first media ends in .mp4,
        // the video the feed shows.
        Store.Reward reward = new Store.Reward();
        reward.from = server.store().userByName("bob").id;
        reward.gold = 5;
        reward.targetType = 2;
        reward.targetId = server.store().paiMedia.entrySet().stream()
                .filter(e -> e.getValue().get(0).endsWith(".mp4")).findFirst().get().getKey();
        server.store().rewards.add(reward);
        VideoDetailActivity feed = openLink("pelmevex://smallvideos?mode=3", VideoDetailActivity.class);
        // The feed is opened in mode 3 and waited on until its first item is laid out.
        reach(() -> feed.fragment.recyclerView.getChildCount() > 0);
        RecyclerView rewarders = feed.fragment.recyclerView.getChildAt(0).findViewById(R.id.rv_reward_list_player);
        reach(() -> rewarders.getAdapter().getItemCount() == 2); // bob and "more"
        // the list sits below the full-screen player: give it room and show its "more" row
        rewarders.scrollToPosition(1);
        // Exact 600 by 200 measuring and layout make the list lay out row 1, so
        // findViewHolderForAdapterPosition returns a holder instead of null.
        rewarders.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        rewarders.layout(0, 0, 600, 200);
        rewarders.findViewHolderForAdapterPosition(1).itemView.performClick();

        RankListActivity rank = startedFrom(feed, RankListActivity.class);
        RecyclerView list = rows(rank, 1);
        TextRowHolder row = (TextRowHolder) list.getChildViewHolder(list.getChildAt(0));
        // The rank row reads "1. bob" and the reward amount with its gold unit, from the seeded
        // reward.
        assertEquals("1. bob", row.title.getText().toString());
        assertEquals("5金币", row.subtitle.getText().toString());
        // The rank list's reward button must start the reward screen.
        rank.rewardButton.performClick();
        assertEquals(RewardActivity.class.getName(), nextStarted(rank).getComponent().getClassName());
    }

    @Test
    public void faceAuthenticationFormSendsTheNameAndShowsUnderReview() throws Exception {
        Store.User demo = logIn("demo");
        // demo's faceStatus is set in the Store before the form opens.
        demo.faceStatus = -1;
        IdentificationInfoActivity form = openLink("pelmevex://user_face_authentication", IdentificationInfoActivity.class);
        form.nameEdit.setText("张三");
        // Submitting with only a name must raise the id-number prompt and send no apply request.
        form.submitButton.performClick();
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        assertFalse(server.saw("user/identify-apply"));

        form.numberEdit.setText("110101199001011234");
        form.submitButton.performClick();
        // A full submit starts the result screen, which must show the under-review status once
        // loaded.
        VerifiedResultActivity result = startedFrom(form, VerifiedResultActivity.class);
        reach(() -> result.statusText.length() > 0);
        assertEquals("认证审核中", result.statusText.getText().toString());
        // The name typed into the form reaches the Store's user, and the form finishes itself.
        assertEquals("张三", demo.realName);
        assertTrue(form.isFinishing());
    }
}
