/*
 * Robolectric tests that drive the person and profile screens against the test class's server from
 * JobsTestBase. Each test logs a user in with logIn, then reaches a screen by building it, by
 * opening a link through StartActivity, or by answering a server ret with answerRetAndConfirm. It
 * waits on the main looper with await or reach and checks both the views and the requests or
 * records the server kept. One server serves the whole class, so tests that add drafts, publish
 * tasks or posts undo them in finally blocks. lists and tapRow find RecyclerViews and force a
 * layout so rows can be tapped, and aliceHomeTab opens user 2's home page on one tab.
 */
package com.pelmevex.app63481;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app63481.activity.StartActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import com.pelmevex.app63481.activity.My.AuthApplyListActivity;
import com.pelmevex.app63481.activity.My.EditPersonInfoActivity;
import com.pelmevex.app63481.activity.My.MyPublishListFragment;
import com.pelmevex.app63481.activity.Pai.PaiDetailActivity;
import com.pelmevex.app63481.activity.Setting.SettingAccountActivity;
import com.pelmevex.app63481.activity.WebviewActivity;
import com.pelmevex.app63481.util.FragmentUriResolver;
import android.widget.ListView;
import androidx.appcompat.app.AppCompatActivity;
import com.wangjing.utilslibrary.ClickUtils;
import com.pelmevex.app63481.activity.My.MyDraftActivity;
import com.pelmevex.app63481.activity.My.UploadFileDetailActivity;
import com.pelmevex.app63481.activity.My.VerifyBindPhoneActivity;
import com.pelmevex.app63481.activity.Pai.PaiPublishActivity;
import com.pelmevex.app63481.entity.pai.PaiPublishTask;
import com.pelmevex.app63481.entity.pai.Pai_PublishEntity;
import upload.BasePublishTask;
import upload.PublishTaskManager;
import com.pelmevex.app63481.activity.My.PersonDetailActivity;
import com.pelmevex.app63481.activity.My.PersonHomeActivity;
import com.pelmevex.app63481.activity.My.PersonArticleActivity;
import com.pelmevex.app63481.activity.My.MyMeetActivity;
import com.pelmevex.app63481.fragment.person.PersonTabFragment;
import com.pelmevex.app63481.activity.My.SetBakNameActivity;
import com.pelmevex.app63481.activity.My.identification.VerifiedResultActivity;
import com.pelmevex.app63481.base.retrofit.NetErrorHandler;
import com.pelmevex.app63481.wedgit.InputDialog;
import com.pelmevex.app63481.wedgit.ListDialog;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import preferences.AppPreferences;
import session.UserSession;
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal pages: profile detail and dating profile, remark name, verification result. */
@RunWith(RobolectricTestRunner.class)
public class PersonPagesJobsTest extends JobsTestBase {

    /** Answers a server's ret the way every request's callback does, on a screen, and taps the dialog's OK. */
    private static void answerRetAndConfirm(int ret) {
        // Builds and sets up a bare Activity first, so that a screen is current when the handler
        // answers the ret.
        Robolectric.buildActivity(Activity.class).setup();
        // The ret decides which screen the dialog's OK button starts: the tests below expect 712
        // to open PersonDetailActivity, 1511 EditPersonInfoActivity and 10009
        // VerifyBindPhoneActivity.
        NetErrorHandler.handleRet(ret, "请先完善资料", "/user/center");
        // Runs the posted work so the dialog is showing before getLatestDialog reads it; without
        // this the cast or the click could hit an older dialog or null.
        shadowOf(Looper.getMainLooper()).idle();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
    }

    @Test
    public void remarkNameSavedShowsOnTheProfilePage() throws Exception {
        logIn("demo");
        // The uid goes in as the String "2", the way the adapters put it, and not as an int.
        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class, new Intent().putExtra("uid", "2")).setup().get();
        TextView name = home.findViewById(R.id.tv_title_username);
        // The result of await is ignored here; if the title never loads, the test fails at a later
        // assertion instead.
        await(() -> "alice".contentEquals(name.getText()));

        // the share sheet's remark action builds this Intent (ShareManagerAdapter)
        Intent remark = new Intent(home, SetBakNameActivity.class).putExtra("user_name", "alice").putExtra("user_id", 2).putExtra("first_enter", true);
        SetBakNameActivity edit = Robolectric.buildActivity(SetBakNameActivity.class, remark).setup().get();
        // The edit field starts from the user_name extra.
        assertEquals("alice", edit.nameEdit.getText().toString());
        edit.nameEdit.setText("Bo");
        edit.saveButton.performClick();

        assertTrue(edit.isFinishing());
        // The home page built before the edit shows the saved remark in full-width parentheses, so
        // "Bo" reads "（Bo）", without being rebuilt.
        assertEquals("（Bo）", ((TextView) home.findViewById(R.id.tv_title_bakname)).getText().toString());
    }

    @Test
    public void faceAuthenticationUnderReviewShowsItsState() throws Exception {
        // A faceStatus of 0 on the server's record is the state this test expects to read as under
        // review.
        logIn("demo").faceStatus = 0;
        // Without the privacy flag, StartActivity would not pass the link on to the screen it
        // names.
        BaseSettingUtils.privacyAgreed = true;
        Activity start = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("pelmevex://user_face_authentication"))).setup().get();
        VerifiedResultActivity result = startedFrom(start, VerifiedResultActivity.class);
        // The status text is empty until the server's answer arrives, so the test waits for any
        // text before comparing.
        await(() -> result.statusText.length() > 0);
        assertEquals("认证审核中", result.statusText.getText().toString());
    }

    @Test
    public void profileToCompleteRenamesThroughUserUpdate() throws Exception {
        // Keeps bob's server record so the test can check its username after the rename.
        Store.User bob = logIn("bob");
        answerRetAndConfirm(712);
        // No activity is open to start from, so startedFrom(null) reads the next activity the
        // application started.
        PersonDetailActivity detail = startedFrom(null, PersonDetailActivity.class);
        assertEquals("bob", detail.binding.tvUsername.getText().toString());

        // Clears the earlier requests, so saw below can only match a request made by the rename.
        server.clearRequests();
        detail.binding.rlUsername.performClick();
        InputDialog input = (InputDialog) ShadowDialog.getLatestDialog();
        input.inputView.setText("bob2");
        input.getOkButton().performClick();
        // The rename is confirmed in three places: the server's record, the stored session and the
        // row's text.
        await(() -> "bob2".contentEquals(detail.binding.tvUsername.getText()));

        assertTrue(server.saw("user/update"));
        assertEquals("bob2", bob.username);
        assertEquals("bob2", UserSession.getInstance().getUserName());
        assertEquals("bob2", detail.binding.tvUsername.getText().toString());
    }

    @Test
    public void datingProfileToCompleteShowsAPickedHeight() throws Exception {
        logIn("demo");
        answerRetAndConfirm(1511);
        EditPersonInfoActivity edit = startedFrom(null, EditPersonInfoActivity.class);
        // Waits for the dating-info load so the height row is set up before it is tapped.
        await(() -> server.saw("user/jiaoyou-info"));
        assertEquals(2, edit.getIntent().getIntExtra("type", 0));

        edit.binding.rlStature.performClick();
        ListDialog heights = (ListDialog) ShadowDialog.getLatestDialog();
        // Picks the list item at position 2, which the assertion expects to read "170".
        heights.getListView().performItemClick(null, 2, 0);
        assertEquals("170", edit.binding.tvStature.getText().toString());
    }

    /** The RecyclerViews under view, depth first. */
    private static void lists(View view, java.util.List<RecyclerView> into) {
        if (view instanceof RecyclerView) {
            into.add((RecyclerView) view);
        }
        // The instanceof test stays in the loop condition, so a leaf view ends the loop before any
        // cast. A RecyclerView is added before any list nested inside it.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            lists(((ViewGroup) view).getChildAt(i), into);
        }
    }

    /** Lays the list out and taps its row at position. */
    private static void tapRow(RecyclerView rv, int position, int viewId) {
        // Measures and lays the list out at an exact 1080×1920 size, so the adapter binds its
        // rows. Without this, findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // The position must be a row that fits in 1920 px; one further down has no holder and
        // throws here. A viewId of 0 taps the whole row.
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
    }

    @Test
    public void phoneVerificationAskedByTheServerChecksTheCodeAndCloses() throws Exception {
        Store.User demo = logIn("demo");
        answerRetAndConfirm(10009);
        VerifyBindPhoneActivity verify = startedFrom(null, VerifyBindPhoneActivity.class);
        verify.sendButton.performClick();
        // The server records the code it sends to a phone, so the test waits until one exists for
        // demo's number.
        await(() -> server.lastCode(demo.phone) != null);
        verify.codeEdit.setText(server.lastCode(demo.phone));
        verify.submitButton.performClick();
        await(verify::isFinishing);
        assertTrue(server.saw("user/check-verify-code"));
        // The screen finishes with RESULT_OK once the server has checked the code.
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
    }

    @Test
    public void draftsListTheSavedPaiAndATapEditsItAndLeavingUnpublishedKeepsIt() throws Exception {
        Store.User demo = logIn("demo");
        // The draft is stored under demo's uid as text, so the drafts screen counts it as demo's.
        Pai_PublishEntity draft = new Pai_PublishEntity();
        draft.setUid("" + demo.id);
        draft.setContent("没发出去的拍拍");
        draft.save();
        // The draft is deleted in the finally block, so later tests do not find it in the drafts
        // list.
        try {
            MyDraftActivity drafts = Robolectric.buildActivity(MyDraftActivity.class).setup().get();
            assertEquals(1, drafts.adapter.getItemCount());

            java.util.List<RecyclerView> found = new java.util.ArrayList<>();
            lists(drafts.getWindow().getDecorView(), found);
            tapRow(found.get(0), 0, R.id.root_view);
            PaiPublishActivity edit = startedFrom(drafts, PaiPublishActivity.class);
            assertTrue(edit.getIntent().getBooleanExtra("edit_draft_pai", false));
            // The draft's database id goes to the edit screen as a String extra.
            assertEquals(String.valueOf(draft.getId()), edit.getIntent().getStringExtra("edit_draft_database_id"));
            assertEquals("没发出去的拍拍", edit.contentEdit.getText().toString());
            // Leaving the edit screen without publishing must keep the draft: a fresh drafts
            // screen still counts one.
            edit.onBackPressed();

            assertEquals(1, Robolectric.buildActivity(MyDraftActivity.class).setup().get().adapter.getItemCount());
        } finally {
            draft.delete();
        }
    }

    @Test
    public void anUploadingPaiOpensItsProgress() throws Exception {
        logIn("demo");
        com.qianfanyun.base.entity.pai.PaiPublishPageData post = new com.qianfanyun.base.entity.pai.PaiPublishPageData();
        post.fileEntityList = new java.util.ArrayList<>();
        // The task has an empty file list and is never sent. It is only placed on the manager,
        // with state and progress set by hand.
        PaiPublishTask task = new PaiPublishTask(post);
        task.setTaskState(BasePublishTask.STATE_UPLOADING);
        // A progress of 2 out of 5 is 0.4, which the detail screen shows as 40%.
        task.setProgress(2, 5);
        PublishTaskManager.getInstance().tasks.add(task);
        try {
            MyDraftActivity drafts = Robolectric.buildActivity(MyDraftActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            java.util.List<RecyclerView> found = new java.util.ArrayList<>();
            lists(drafts.getWindow().getDecorView(), found);
            // Taps the last list in tree order, which this test expects to hold the upload tasks,
            // and taps the whole row because viewId is 0.
            tapRow(found.get(found.size() - 1), 0, 0);
            UploadFileDetailActivity detail = startedFrom(drafts, UploadFileDetailActivity.class);
            assertEquals("上传中 40%", detail.stateText.getText().toString());
            assertEquals(40, detail.progressBar.getProgress());
        } finally {
            // PublishTaskManager is a process-wide singleton, so the task is removed in the
            // finally block to keep it out of other tests.
            PublishTaskManager.getInstance().tasks.remove(task);
        }
    }

    @Test
    public void myPaiPageListsTheUsersPaiAndATapOpensIt() throws Exception {
        Store.User demo = logIn("demo");
        Store.Pai older = server.store().addPai(demo.id, "楼下的猫");
        // The post added second is expected first in the list, and the one added first second.
        Store.Pai newer = server.store().addPai(demo.id, "雨后的街");
        try {
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            MyPublishListFragment page = (MyPublishListFragment) FragmentUriResolver.createFragmentFromUri(host, "pelmevex://mypai", false);
            // commitNow attaches the fragment at once, so its view and its load start before the
            // wait.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            await(() -> !page.adapter.getData().isEmpty());
            assertTrue(server.saw("user/dynamic"));

            // demo's thread (source 0) stays off the pai page
            assertEquals(2, page.adapter.getData().size());
            ListView list = host.findViewById(R.id.lv_dynamics);
            // For a ListView, the adapter builds row 0 directly, so no layout pass is needed.
            View row = page.adapter.getView(0, null, list);
            assertEquals("雨后的街", ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString());
            assertEquals(older.id, page.adapter.getData().get(1).getTid());
            list.performItemClick(row, 0, 0);
            Intent opened = shadowOf(host).getNextStartedActivity();
            assertEquals(PaiDetailActivity.class.getName(), opened.getComponent().getClassName());
            // The detail screen gets the post id as a String extra.
            assertEquals("" + newer.id, opened.getStringExtra("id"));
        } finally {
            // The posts are marked deleted on the server's store rather than removed.
            older.deleted = true;
            newer.deleted = true;
        }
    }

    @Test
    public void accountSettingsAuthRowListsTheApplicationPageAndATapOpensIt() throws Exception {
        Store.User demo = logIn("demo");
        // no screen or link of the program opens the account settings (README), so the test builds it
        SettingAccountActivity settings = Robolectric.buildActivity(SettingAccountActivity.class).setup().get();
        // Resets the fast-tap guards before the first click; a tap soon after another test's tap
        // would otherwise be dropped.
        letTapsThrough();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_auth).getVisibility());
        settings.findViewById(R.id.ll_person_auth_center).performClick();
        AuthApplyListActivity auth = startedFrom(settings, AuthApplyListActivity.class);
        // The row's text comes from user/institution-auth-info, so the test waits until it is
        // filled in.
        await(() -> auth.authRow.length() > 0);
        assertTrue(server.saw("user/institution-auth-info"));
        assertEquals("申请认证", auth.authRow.getText().toString());

        auth.authRow.performClick();
        Intent opened = shadowOf(auth).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), opened.getComponent().getClassName());
        // Checks only the end of the URL: the auth page path with demo's uid.
        assertTrue(opened.getStringExtra("url").endsWith("wap-view/auth/institution?uid=" + demo.id));
    }

    @Test
    public void albumTabListsTheUsersPostsFromUserList() throws Exception {
        RecyclerView rows = aliceHomeTab(1, "相册", 3);
        // The first page asks with empty or zero cursors; the exact query string is compared, with
        // the requests shown on failure.
        assertTrue(server.requests().toString(), server.requests().contains("GET /user/list?uid=2&last_year=&last_side_id=0&last_post_id=0"));
        // Row 2 is a thread (tid 1). The tap starts PostActivity through the application, so the
        // application's shadow is read.
        tapRow(rows, 2, 0);
        assertEquals("欢迎来到社区", ((TextView) ((ViewGroup) rows.findViewHolderForAdapterPosition(2).itemView).getChildAt(0)).getText().toString());
        Intent thread = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.pelmevex.app63481.activity.Forum.PostActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("1", String.valueOf(thread.getExtras().get("tid")));
        // a pai post's row opens the post
        tapRow(rows, 0, 0);
        Intent pai = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaiDetailActivity.class.getName(), pai.getComponent().getClassName());
        // The id extra is a key into the server's pai map; the pai's content must match the text
        // of row 0.
        assertEquals(((TextView) ((ViewGroup) rows.findViewHolderForAdapterPosition(0).itemView).getChildAt(0)).getText().toString(),
                server.store().pais.get(Integer.parseInt(pai.getStringExtra("id"))).content);
    }

    @Test
    public void postsTabListsTheUsersThreadFromUserProfile() throws Exception {
        // This tab loads from a POST to user/profile rather than user/list.
        RecyclerView rows = aliceHomeTab(0, "动态", 2);
        assertTrue(server.requests().toString(), server.requests().contains("POST /user/profile uid=2"));
        tapRow(rows, 0, 0);
        assertEquals("欢迎来到社区", ((TextView) ((ViewGroup) rows.findViewHolderForAdapterPosition(0).itemView).getChildAt(0)).getText().toString());
    }

    @Test
    public void infoesTabListsTheUsersClassifiedAdsFromUserInfoes() throws Exception {
        // This tab loads from fenlei/user-infoes.
        RecyclerView rows = aliceHomeTab(2, "信息", 2);
        assertTrue(server.saw("fenlei/user-infoes"));
        tapRow(rows, 0, 0);
        assertEquals("九成新自行车转让", ((TextView) ((ViewGroup) rows.findViewHolderForAdapterPosition(0).itemView).getChildAt(0)).getText().toString());
    }

    @Test
    public void contentWorksListsThePaidVideoBoughtAndARowOpensIt() throws Exception {
        Store.User demo = logIn("demo");
        // Uses whichever video the server lists first.
        Store.Video video = server.store().videos.values().iterator().next();
        // a bought video: its order (type 12, the video as target_id), paid as a provider's callback would
        int order = network.ApiClient.getInstance().create(api.PaymentService.class).createOrder(12,
                "{\"price\":\"0.50\",\"num\":1,\"target_id\":" + video.id + "}", 0, "", 0, 0).execute().body().getData().order_id;
        // Marking the order paid makes the video count as bought on the next load.
        server.markPaid(order);
        PersonArticleActivity works = openLink("pelmevex://contentWorks?uid=" + demo.id, PersonArticleActivity.class);
        RecyclerView rows = works.findViewById(R.id.rv_article);
        // Waits for more than one row; on timeout, reach fails and lists the requests the server
        // saw.
        reach(() -> works.adapter.getItemCount() > 1);
        tapRow(rows, 0, 0);
        ViewGroup row = (ViewGroup) rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(video.title, ((TextView) row.getChildAt(0)).getText().toString());
        // The second child shows the price with its currency text, as "0.50元".
        assertEquals("0.50元", ((TextView) row.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, row.getChildAt(2).getVisibility());
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.pelmevex.app63481.fragment.video.PayContentVideoDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("" + video.id, opened.getStringExtra("videoId"));
    }

    @Test
    public void aliceHomeFromMyEncounterShowsHerThreadUnderPosts() throws Exception {
        Store.User demo = logIn("demo");
        Store.User alice = server.store().userByName("alice");
        // Choice keys read "from>to"; setting 1 in both directions makes the two users match.
        server.store().choices.put(alice.id + ">" + demo.id, 1);
        server.store().choices.put(demo.id + ">" + alice.id, 1);
        MyMeetActivity meet = openLink("pelmevex://myencounter?type=2", MyMeetActivity.class);
        // The first page's fragment view is itself the RecyclerView of likes.
        RecyclerView likes = (RecyclerView) meet.pagerAdapter.fragments.get(0).getView();
        reach(() -> likes.getAdapter().getItemCount() == 2);
        tapRow(likes, 0, 0);
        PersonHomeActivity home = startedFrom(meet, PersonHomeActivity.class);
        androidx.viewpager.widget.ViewPager pager = home.findViewById(R.id.viewpager);
        // The home page's pager gets its adapter only after the profile loads, then holds three
        // tabs.
        reach(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals("动态", pager.getAdapter().getPageTitle(0).toString());
        PersonTabFragment posts = (PersonTabFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // laid out by the screen itself: the list has room for its rows
        reach(() -> posts.getView() != null && ((RecyclerView) posts.getScrollableView()).getChildCount() > 1);
        View row = ((RecyclerView) posts.getScrollableView()).getChildAt(0);
        assertEquals("欢迎来到社区", ((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString());
        // A true global visible rect shows the row is actually on screen, not only bound.
        assertTrue(row.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    /**
     * Alice's home page as demo opens it (the uid Intent of ChatNearbyAdapter), on the tab at index with the given
     * title; its list once it holds at least the given number of rows.
     */
    private static RecyclerView aliceHomeTab(int index, String title, int rows) throws Exception {
        logIn("demo");
        // Clears the requests so callers can check the exact request this tab makes.
        server.clearRequests();
        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class, new Intent().putExtra("uid", "2")).setup().get();
        androidx.viewpager.widget.ViewPager pager = home.findViewById(R.id.viewpager);
        await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals(title, pager.getAdapter().getPageTitle(index).toString());
        // Selecting the tab makes its fragment load; getItem then returns the fragment the test
        // waits on.
        pager.setCurrentItem(index);
        PersonTabFragment tab = (PersonTabFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        // The result of await is ignored; a list that never reaches the row count fails in the
        // caller's assertions.
        await(() -> tab.getView() != null && ((RecyclerView) tab.getScrollableView()).getAdapter().getItemCount() >= rows);
        return (RecyclerView) tab.getScrollableView();
    }
}
