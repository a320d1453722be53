/*
 * Robolectric tests that open thread 1 from its deep link and drive the thread screen against the
 * stub server, then check the server's Store after each action. Robolectric runs no page script,
 * so playPage finds a QFWap call in the loaded HTML and replays it through the chrome client's
 * onJsPrompt, collecting the prompt answers through a reflective proxy receiver. The helpers build
 * on each other: openThread waits for the HTML, openThreadAs logs in and replays
 * client_get_params, and openComposer and openReport return the screens that the reply button and
 * the report call start. Each page opened is kept in pages so the @After method can take it off
 * the app bus.
 */
package com.pelmevex.app63481;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.pelmevex.app63481.activity.Forum.PostActivity;
import com.pelmevex.app63481.activity.Forum.PostPublicActivity;
import com.pelmevex.app63481.activity.Forum.RankListActivity;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.activity.ReportActivity;
import com.pelmevex.app63481.util.AccountUtil;
import com.pelmevex.app63481.wedgit.share.ShareDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The thread page: its script bridge, the bottom bar's reply, like, collect and share, and reporting. */
@RunWith(RobolectricTestRunner.class)
public class ThreadPageJobsTest extends JobsTestBase {

    /**
     * JUnit 4 makes a new test instance for each test method, so this list only ever holds the
     * pages opened by the current test.
     */
    private final List<Activity> pages = new ArrayList<>();

    /** The thread pages of a test stay on the app's bus; a later test's page events are not theirs. */
    @After
    public void leaveThreadPages() {
        for (Activity page : pages) {
            MyApplication.getBus().unregister(page);
        }
    }

    /** Opens thread 1 from its link and waits for its HTML in the web view. */
    private PostActivity openThread() throws InterruptedException {
        // The link carries tid=1, so every test here works on thread 1 of the Store.
        PostActivity page = openLink("pelmevex://thread?tid=1", PostActivity.class);
        pages.add(page);
        // html stays null until the web view has recorded a loadDataWithBaseURL call, so this
        // waits until the thread's content has actually been loaded.
        reach(() -> html(page) != null);
        return page;
    }

    /** Logs name in, opens thread 1 and plays the page's call that tells the app the thread's parameters. */
    private PostActivity openThreadAs(String name) throws Exception {
        logIn(name);
        PostActivity page = openThread();
        // Replayed before any bottom-bar tap; the logged-out reply test plays the same call by
        // hand before it taps.
        playPage(page, "client_get_params");
        return page;
    }

    /** The reply screen that 回复 opens. */
    private static PostPublicActivity openComposer(PostActivity page) throws InterruptedException {
        page.findViewById(R.id.img_write_comment).performClick();
        // startedFrom takes the activity that the reply tap started and asserts it is the
        // composer.
        return startedFrom(page, PostPublicActivity.class);
    }

    /** The report screen that the page's report link opens. */
    private ReportActivity openReport() throws Exception {
        PostActivity page = openThreadAs("demo");
        // Replaying the page's report call is what starts the report screen; the tap on the page
        // itself cannot run without script.
        playPage(page, "client_report_userping");
        return startedFrom(page, ReportActivity.class);
    }

    private static String html(PostActivity page) {
        // find returns the first WebView under the decor view; the page's content is read from the
        // shadow's record of the last loadDataWithBaseURL call, or null if there was none.
        WebView web = find(page.getWindow().getDecorView(), WebView.class);
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? null : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Plays the page's script, which Robolectric doesn't run: the call QFWap.method(...) that the loaded page makes
     * reaches the chrome client's onJsPrompt as JsCallJava's injected script sends it, {method, types, args}.
     * Returns the answers the prompt was confirmed with.
     */
    private static List<String> playPage(PostActivity page, String method) throws ReflectiveOperationException {
        // The non-greedy group takes the argument text up to the first ");" after the method name,
        // and only the first such call in the HTML is replayed; for QFWap.rewardTopList(1); the
        // group is "1".
        Matcher call = Pattern.compile("QFWap\\." + method + "\\((.*?)\\);").matcher(html(page));
        assertTrue("the page has no call of " + method, call.find());
        // Wrapping the argument text in brackets lets fastjson parse a comma-separated argument
        // list as one JSON array, so 1,"a" becomes [1, "a"].
        JSONArray args = JSON.parseArray("[" + call.group(1) + "]");
        List<String> types = new ArrayList<>();
        for (Object arg : args) {
            // Each String argument is typed "string" and anything else "number", so [1, "a"] gives
            // the types ["number", "string"].
            types.add(arg instanceof String ? "string" : "number");
        }
        // A LinkedHashMap keeps the keys in method, types, args order when the message is
        // serialized.
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("method", method);
        message.put("types", types);
        message.put("args", args);
        WebView web = find(page.getWindow().getDecorView(), WebView.class);
        // the web view's answer to the page: a prompt result whose receiver records each answer it is confirmed with
        Class<?> receiverType = Class.forName("android.webkit.JsResult$ResultReceiver");
        List<String> answers = new ArrayList<>();
        Object receiver = Proxy.newProxyInstance(receiverType.getClassLoader(), new Class<?>[]{receiverType},
                (proxy, m, a) -> {
                    // The receiver's callback gets the confirmed result as its first argument;
                    // each confirmation adds one entry, and a prompt never confirmed leaves the
                    // list empty.
                    answers.add(((JsPromptResult) a[0]).getStringResult());
                    return null;
                });
        // The result's constructor that takes a receiver is also not public, so it is called
        // through reflection.
        JsPromptResult result = JsPromptResult.class.getConstructor(receiverType).newInstance(receiver);
        // The answers list is returned as a live list, so a confirmation made after onJsPrompt
        // returns is still appended to it.
        shadowOf(web).getWebChromeClient().onJsPrompt(web, "", JSON.toJSONString(message), "", result);
        return answers;
    }

    @Test
    public void replyIsStoredAndTheReloadedPageHoldsIt() throws Exception {
        PostActivity page = openThreadAs("demo");
        PostPublicActivity composer = openComposer(page);
        find(composer.findViewById(R.id.rv_add_content), EditText.class).setText("说得好");
        composer.findViewById(R.id.tv_forum_publish).performClick();
        reach(composer::isFinishing);
        // The count shown is compared with the Store's reply count rather than a fixed number, so
        // replies already seeded for thread 1 don't change the test.
        assertEquals(String.valueOf(server.store().repliesOf(1).size()), ((TextView) page.findViewById(R.id.tv_reply_num)).getText().toString());

        // The last reply in the Store's list for thread 1 is taken as the one just posted.
        Store.Reply reply = server.store().repliesOf(1).get(server.store().repliesOf(1).size() - 1);
        assertEquals("说得好", reply.content);
        assertEquals(server.store().userByName("demo").id, reply.uid);
        // A second page is opened (and also recorded in pages) to show that the server renders the
        // stored reply into a fresh thread HTML.
        assertTrue(html(openThread()).contains("说得好"));
    }

    @Test
    public void rewardListLinkOpensTheThreadsRankList() throws Exception {
        logIn("demo");
        PostActivity page = openThread();

        // The rank list only needs a login; this test replays no client_get_params before the
        // call.
        playPage(page, "rewardTopList");

        // getNextStartedActivity hands back the next started Intent; a null here would fail on the
        // next line.
        Intent rank = shadowOf(page).getNextStartedActivity();
        assertEquals(RankListActivity.class.getName(), rank.getComponent().getClassName());
        // The thread id reaches the rank list as an int extra, with 0 read if it is missing.
        assertEquals(1, rank.getIntExtra("tid", 0));
    }

    @Test
    public void pageCallIsAnsweredOnceByTheBridgeThatServesIt() throws Exception {
        logIn("demo");
        List<String> answers = playPage(openThread(), "client_get_params");

        // The bridge must confirm the prompt exactly once, and its answer is JSON whose code field
        // is 200.
        assertEquals(1, answers.size());
        assertEquals(200, JSON.parseObject(answers.get(0)).getIntValue("code"));
    }

    @Test
    public void emptyReplyIsRefused() throws Exception {
        PostActivity page = openThreadAs("demo");
        PostPublicActivity composer = openComposer(page);
        // Requests are cleared after the composer opens, so the check below looks only at what the
        // publish tap sent.
        server.clearRequests();

        // No text was set in the composer, so the tap publishes an empty reply.
        composer.findViewById(R.id.tv_forum_publish).performClick();

        assertEquals("评论内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().toString(), !server.saw("forum/reply-thread"));
    }

    @Test
    public void likeCountsDemosLike() throws Exception {
        PostActivity page = openThreadAs("demo");
        Store.User demo = server.store().userByName("demo");

        page.findViewById(R.id.rl_forum_detail_like).performClick();

        // The like is first checked in the Store, then on screen; the count of "1" expects thread
        // 1 to have no other likes.
        reach(() -> server.store().threads.get(1).likes.contains(demo.id));
        TextView count = page.findViewById(R.id.post_zan_num);
        // contentEquals compares the TextView's CharSequence without needing toString.
        reach(() -> "1".contentEquals(count.getText()));
    }

    @Test
    public void collectStoresTheThread() throws Exception {
        PostActivity page = openThreadAs("alice");
        Store.User alice = server.store().userByName("alice");

        page.findViewById(R.id.rlCollect).performClick();

        reach(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        boolean stored = false;
        // Any of alice's folders that holds thread 1 counts; the |= keeps stored true once one
        // folder matches.
        for (Store.Folder folder : server.store().folders.values()) {
            stored |= folder.uid == alice.id && folder.tids.contains(1);
        }
        assertTrue(stored);
    }

    @Test
    public void firstShareTapShowsTheShareDialog() throws Exception {
        PostActivity page = openThreadAs("demo");

        page.findViewById(R.id.post_share).performClick();

        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void reportFromTheThreadPageIsStored() throws Exception {
        ReportActivity report = openReport();

        RadioGroup reasons = report.findViewById(R.id.rg_report_reason);
        // The first radio button of the reason group is the reason chosen, and its text is the
        // reason the Store must hold.
        reasons.getChildAt(0).performClick();
        report.findViewById(R.id.btn_report_submit).performClick();

        reach(report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        // The report just made is taken as the last one in the Store's list.
        Store.Report stored = server.store().reports.get(server.store().reports.size() - 1);
        assertEquals(server.store().userByName("demo").id, stored.uid);
        // The reported user is the author of thread 1, while uid is the reporter demo; belongId is
        // the thread id 1.
        assertEquals(server.store().threads.get(1).uid, stored.userId);
        assertEquals(1, stored.belongType);
        assertEquals(1, stored.belongId);
        assertEquals("垃圾广告", stored.reason);
    }

    @Test
    public void reportWithoutAReasonSendsNothing() throws Exception {
        ReportActivity report = openReport();
        // Requests are cleared after the report screen opens, so the check below covers only the
        // submit tap.
        server.clearRequests();

        report.findViewById(R.id.btn_report_submit).performClick();

        assertEquals("请选择举报理由", ShadowToast.getTextOfLatestToast());
        // With no reason picked, the screen must stay open and send no report request.
        assertTrue(!report.isFinishing() && !server.saw("user/report"));
    }

    @Test
    public void loggedOutReplyOpensLogin() throws Exception {
        // The user is logged out before the page opens, so the replayed params and the reply tap
        // run as a guest.
        AccountUtil.logout(null);
        PostActivity page = openThread();
        playPage(page, "client_get_params");

        page.findViewById(R.id.img_write_comment).performClick();

        // startedFrom fails the test unless the reply tap started the login screen.
        startedFrom(page, LoginActivity.class);
    }
}
