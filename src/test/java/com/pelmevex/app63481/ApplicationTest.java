/*
 * Exercises MyApplication's process-wide behaviour under Robolectric: bus and router set-up, the
 * Hx id map, the start ad on return from the background, and push links carried through the start
 * screen. It also covers IM token and login-elsewhere events, IM command messages, the tracer
 * check and the chat table migration. @Before resets the static flags and the session that these
 * tests change, and @After clears the conflict flag and the saved start ad so that neither reaches
 * another test. Tests that depend on network answers loop through awaitIdle rather than idling the
 * main looper once.
 */
package com.pelmevex.app63481;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.activity.Forum.PostActivity;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.activity.StartActivity;
import com.qianfan.qfim.core.ImCore;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfanyun.base.entity.event.UpdateModuleEvent;
import com.qianfanyun.base.router.QfRouterClass;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import config.AppConfig;
import database.DbManager;
import preferences.AppPreferences;
import router.QfRouter;
import session.UserSession;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MyApplication's jobs: cold start, foreground/background, push links, IM events and commands, the guards. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTest extends JobsTestBase {

    /**
     * Sets the static flags each test here starts from, since earlier tests may have changed them
     * on the shared application.
     */
    @Before
    public void freshRun() {
        AppConfig.setConflict(false);
        MyApplication.showAd = true;
        MyApplication.mIsConfigFirstConfig = true;
        BaseSettingUtils.privacyAgreed = false;
        UserSession.getInstance().clear();
    }

    @After
    public void leaveNoFlags() {
        AppConfig.setConflict(false);
        // Removes the start ad that backToForegroundShowsTheStartAdAgain saves in preferences.
        AppPreferences.getInstance().putString("start_ad", null);
    }

    private static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /** A plain screen of the app (not the start screen), started and resumed. */
    private static ActivityController<Activity> screen() {
        return Robolectric.buildActivity(Activity.class).setup();
    }

    /** Runs the main looper until done holds; at most 10 s (answers come on OkHttp threads). */
    private static void awaitIdle(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms give the 10 s bound; the loop stops early once done holds and
        // returns without error on timeout, leaving the assertion after it to fail.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            // Idling runs the main-looper tasks posted by network callbacks, and the sleep gives
            // those threads time to post them.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** An IM command message (category 0) with the given ext JSON. */
    private static QfMessage command(String ext) {
        QfMessage message = new QfMessage();
        message.setCategory(0);
        message.setFrom("admin");
        message.setExtString(ext);
        return message;
    }

    /** Collects the module updates posted on the app's bus. */
    public static class ModuleUpdates {
        /**
         * The bus fills this list through onEvent while the collector is registered; the test
         * reads it right after each receiveMessage call.
         */
        public final List<UpdateModuleEvent> got = new ArrayList<>();

        public void onEvent(UpdateModuleEvent event) {
            got.add(event);
        }
    }

    @Test
    public void coldStartSetsUpBusAndRouter() {
        // The bus already exists when the test starts, so application start-up created it.
        assertNotNull(MyApplication.getBus());
        // initRouter maps the library's screen names to the app's activities
        assertTrue(QfRouter.isActivityOf(Robolectric.buildActivity(LoginActivity.class).get(), QfRouterClass.Login));
        // StartActivity is not mapped to Login, so isActivityOf matches only the mapped screen,
        // not any activity of the app.
        assertFalse(QfRouter.isActivityOf(Robolectric.buildActivity(StartActivity.class).get(), QfRouterClass.Login));
    }

    @Test
    public void hxIdsMapAndEmptyIdsAreIgnored() {
        // addId stores a pair that getHxId reads back; a pair with an empty key is not stored, and
        // an unknown key reads back as an empty string rather than null.
        MyApplication.addId("h", "5");
        assertEquals("5", MyApplication.getHxId("h"));
        MyApplication.addId("", "6");
        assertEquals("", MyApplication.getHxId(""));
        assertEquals("", MyApplication.getHxId("unknown"));
    }

    @Test
    public void backToForegroundShowsTheStartAdAgain() throws Exception {
        // the site shows the start ad again after 0 s in the background
        server.store().config.put("reopen_ad_switch", 1);
        // With interval 0 any time in the background counts, so one second of idling is enough.
        server.store().config.put("reopen_ad_interval", 0);
        try {
            // refreshSetting fetches the config in the background; awaitIdle waits until
            // BaseSettingUtils holds the new switch value.
            BaseSettingUtils.getInstance().refreshSetting();
            awaitIdle(() -> BaseSettingUtils.getInstance().getReopenAdSwitch() == 1);
            // Saves a one-entry start ad list, so the app has an ad to show when it comes back.
            AppPreferences.getInstance().putString("start_ad", "[{\"type\":500}]");
            // showAd=false skips the ad once
            MyApplication.showAd = false;
            ActivityController<Activity> home = screen();
            // Because showAd is false, the first resume opens nothing.
            assertNull(shadowOf(home.get()).getNextStartedActivity());

            // Pausing and stopping the only screen sends the app to the background; after one idle
            // second, restart brings it back and must launch StartActivity with again_open_ad
            // true.
            home.pause().stop();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            home.restart();
            Intent ad = shadowOf(home.get()).getNextStartedActivity();
            assertEquals(StartActivity.class.getName(), ad.getComponent().getClassName());
            assertTrue(ad.getBooleanExtra("again_open_ad", false));
        } finally {
            // Turns the switch off again and waits for the setting to change, so screens in later
            // tests do not open the ad.
            server.store().config.put("reopen_ad_switch", 0);
            BaseSettingUtils.getInstance().refreshSetting();
            awaitIdle(() -> BaseSettingUtils.getInstance().getReopenAdSwitch() == 0);
        }
    }

    @Test
    public void pushLinkOpensOnTheFirstScreenAfterStartWithinThreeMinutes() {
        String link = "pelmevex://thread?tid=1";
        // The start screen takes the link from bg_msg_notify; the next step moves
        // app().lastBgNotifyTime back to age that push.
        Robolectric.buildActivity(StartActivity.class, new Intent().putExtra("bg_msg_notify", link)).setup();
        // the push came more than 3 minutes ago: ignored
        app().lastBgNotifyTime -= Duration.ofMinutes(3).plusSeconds(1).toMillis();
        assertNull(shadowOf(screen().get()).getNextStartedActivity());

        // A second start with the same link: the start screen itself opens nothing, and the next
        // plain screen opens PostActivity with the tid taken from the link.
        Activity start = Robolectric.buildActivity(StartActivity.class, new Intent().putExtra("bg_msg_notify", link)).setup().get();
        assertNull(shadowOf(start).getNextStartedActivity());
        ActivityController<Activity> home = screen();
        Intent opened = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("tid"));
        // the link is used once
        home.pause().resume();
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }

    @Test
    public void imLoginElsewhereEndingTheSessionGoesHomeInConflict() throws Exception {
        // initIm registers the listeners of the application that the ImCore calls below reach.
        app().initIm();
        Activity screen = screen().get();
        // 404: only logged
        ImCore.INSTANCE.tokenInvalid(404, "no token");
        shadowOf(Looper.getMainLooper()).idle();
        // Code 404 must not lead to a new token request to user/get-token.
        assertFalse(server.saw("user/get-token"));

        // the server says this device is no longer logged in (login_status 0)
        ImCore.INSTANCE.otherDeviceLogin(1, "login elsewhere");
        // A one-element array lets the lambda keep the intent it found.
        Intent[] next = new Intent[1];
        awaitIdle(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(MainTabActivity.class.getName(), next[0].getComponent().getClassName());
        // The home intent must carry FLAG_ACTIVITY_CLEAR_TOP, and the conflict flag must be set.
        assertTrue((next[0].getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(AppConfig.isConflict());
        // app objects of earlier tests registered listeners too: let their answers land before @After
        int[] homes = {1};
        // Drains the screen's started intents, counting from 1 for the one already read, until
        // there are as many as the get-token requests the server has seen.
        awaitIdle(() -> {
            while (shadowOf(screen).getNextStartedActivity() != null) {
                homes[0]++;
            }
            return homes[0] >= server.requests().stream().filter(r -> r.contains("user/get-token")).count();
        });
    }

    @Test
    public void imModuleCommandPostsTheModuleUpdate() {
        app().initIm();
        ModuleUpdates updates = new ModuleUpdates();
        MyApplication.getBus().register(updates);
        try {
            // The same module payload is sent twice: without an action it posts nothing, and with
            // action module an UpdateModuleEvent is on the list as soon as receiveMessage returns.
            String module = "\"module\":{\"data\":{\"type\":113}}";
            ImCore.INSTANCE.receiveMessage(command("{" + module + "}"));
            assertTrue(updates.got.isEmpty());
            ImCore.INSTANCE.receiveMessage(command("{\"action\":\"module\"," + module + "}"));
            assertFalse(updates.got.isEmpty());
            // an affair past expire_at (seconds) is not shown
            JSONObject affair = new JSONObject();
            affair.put("hasaffair", 3);
            affair.put("affair", "{\"desc\":\"done\"}");
            // expire_at 1, read in seconds, lies long in the past, so after an idle no toast may
            // have been shown.
            affair.put("expire_at", 1);
            JSONObject ext = new JSONObject();
            ext.put("action", "affair");
            ext.put("data", affair.toJSONString());
            ImCore.INSTANCE.receiveMessage(command(ext.toJSONString()));
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            // Unregistering in finally keeps this collector off the shared bus for later tests,
            // even when an assertion fails.
            MyApplication.getBus().unregister(updates);
        }
    }

    @Test
    public void imLogoutCommandLogsOutToTheLoginScreen() {
        app().initIm();
        // Sets uid 5 so there is a logged-in session for the logout command to end.
        UserSession.getInstance().setUid(5);
        Activity screen = screen().get();
        // The command's text must appear as a toast, the screen must start LoginActivity and the
        // session must be over.
        ImCore.INSTANCE.receiveMessage(command("{\"action\":\"logout\",\"text\":\"账号已在别处登录\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        // the IM login that initIm asks for may answer the unknown session later with its own toast
        assertTrue(ShadowToast.showedToast("账号已在别处登录"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(UserSession.getInstance().isLogin());
    }

    @Test
    public void tracerCheckReadsThisProcessAsUntraced() {
        // the real pid, so the real /proc/<pid>/status is read
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        // The check reads the status of the JVM process running the test and must find no tracer.
        assertFalse(app().isTracerAttached());
    }

    @Test
    public void oldChatRowsMoveToTheNewTable() {
        // The new table is emptied first, so the comparison sees only rows moved from the old one.
        DbManager.getChatDao().deleteAll();
        DbManager.getOldChatDao().insertAll(Arrays.asList("a", "b"));
        // After migration the new table holds the old rows in their order and the old table is
        // empty.
        app().migrateDatabase();
        assertEquals(Arrays.asList("a", "b"), DbManager.getChatDao().loadAll());
        assertTrue(DbManager.getOldChatDao().loadAll().isEmpty());
    }
}
