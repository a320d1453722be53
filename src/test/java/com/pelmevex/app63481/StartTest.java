/*
 * Tests start-up through StartActivity under Robolectric: the consent dialog and its refusal,
 * routing to the home screen or to a linked page, the splash ad, and a relaunch while the app
 * already runs. Before each test, privacyAgreed is set false to stand for a fresh process; tests
 * that need consent already given set it true themselves. nextStarted advances the main looper in
 * steps and reads the activity's own queue of started intents. Shared state changed by a test,
 * such as the animator scale and the store's ads, is restored in finally.
 */
package com.pelmevex.app63481;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.pelmevex.app63481.activity.Forum.PostActivity;
import com.pelmevex.app63481.activity.StartActivity;
import com.pelmevex.app63481.wedgit.dialog.PrivacyDialog;
import com.pelmevex.app63481.wedgit.dialog.PrivacyPolicyDialog;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import preferences.AppPreferences;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start job: the launcher opens StartActivity, which asks for privacy consent, then goes to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends JobsTestBase {

    @Before
    public void freshInstall() {
        // a new process: nobody has agreed yet
        BaseSettingUtils.privacyAgreed = false;
    }

    private static Activity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
    }

    /** Runs the main looper, 100 ms a step, until the activity starts another one; at most 10 s. */
    static Intent nextStarted(Activity activity) throws InterruptedException {
        // 100 steps of 100 ms give 10 s of looper time. The 50 ms real sleep between steps lets
        // work on other threads answer. It returns null instead of failing, and callers assert on
        // that.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void startWithConsentReachesTheHomeScreen() throws Exception {
        Activity start = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog);
        ((PrivacyPolicyDialog) dialog).getConfirmButton().performClick();

        Intent next = nextStarted(start);
        assertNotNull(next);
        assertEquals(MainTabActivity.class.getName(), next.getComponent().getClassName());
        // The start request reaching the server shows that the confirm click went on into the
        // app's start-up.
        assertTrue(server.saw("init/start"));
        assertTrue(BaseSettingUtils.privacyAgreed);
    }

    @Test
    public void refusingConsentShowsThePrivacyDialog() {
        launch();
        ((PrivacyPolicyDialog) ShadowDialog.getLatestDialog()).getCancelButton().performClick();
        // Idling runs the posted work, so the dialog that follows the refusal is showing before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void launcherTapWhileTheAppRunsClosesTheSplash() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class, launcher);
        // the app's task exists already: this splash is not its root
        shadowOf(start.get()).setIsTaskRoot(false);
        // Only create runs; while the splash is not the task root, create already finishes it.
        start.create();
        assertTrue(start.get().isFinishing());
        // Destroy ends the controller's lifecycle for the finished activity.
        start.destroy();
    }

    /** The system's animator duration scale (a hidden setter, as the developer setting uses). */
    private static void animationScale(float scale) {
        // Calls the hidden static setDurationScale(float) by reflection; 0 makes animators end at
        // once, and the finally below sets 1 again.
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale",
                ReflectionHelpers.ClassParameter.from(float.class, scale));
    }

    @Test
    public void imageAdShowsItsButtonAndTheSkipCountdown() throws Exception {
        BaseSettingUtils.privacyAgreed = true;
        // The ad's last argument, 3, is the countdown that the skip button is expected to show as
        // "3s".
        server.store().addStartImageAd("ad", server.baseUrl() + "static/ad/1.png", "pelmevex://thread?tid=1", 3);
        // animations off (as on a test device): the splash's endless shine would run the clock on
        animationScale(0);
        try {
            StartActivity start = (StartActivity) launch();
            // The loop stops as soon as the skip text has a single digit and "s", or after 100
            // steps. So the check below reads the first value shown, before any tick.
            for (int i = 0; i < 100 && !start.btnPass.getText().toString().matches("跳过 \\ds"); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            assertEquals("跳过 3s", start.btnPass.getText().toString());
            assertEquals("点击查看详情", start.tvWatchAd.getText().toString());
            // back is disabled on the splash
            start.onBackPressed();
            // Back on the splash leaves it running, so isFinishing stays false.
            assertFalse(start.isFinishing());
        } finally {
            animationScale(1);
            // The ad is removed so later tests in the same run launch without it.
            server.store().startAds.clear();
        }
    }

    @Test
    public void linkThatOpenedTheAppOpensItsPageAndHomeGetsThePushOnce() throws Exception {
        BaseSettingUtils.privacyAgreed = true;
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("pelmevex://thread?tid=1"));
        // A VIEW intent for the thread link is routed to PostActivity with tid carried as the
        // string "1".
        Intent page = nextStarted(Robolectric.buildActivity(StartActivity.class, link).setup().get());
        assertEquals(PostActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("1", page.getStringExtra("tid"));

        // without a link: the home screen, which gets the stored push payload; the payload is then gone
        AppPreferences.getInstance().putString("pushMsg", "{\"tid\":2}");
        // Launching without a link goes to the home screen. The stored pushMsg is put on that
        // intent as an extra and then removed from the preferences, so a second launch would not
        // deliver it again.
        Intent home = nextStarted(launch());
        assertEquals(MainTabActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("{\"tid\":2}", home.getStringExtra("pushMsg"));
        assertNull(AppPreferences.getInstance().getString("pushMsg", null));
    }
}
