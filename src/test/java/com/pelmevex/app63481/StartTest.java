package com.pelmevex.app63481;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.pelmevex.app63481.activity.StartActivity;
import com.pelmevex.app63481.wedgit.dialog.PrivacyDialog;
import com.pelmevex.app63481.wedgit.dialog.PrivacyPolicyDialog;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start job: the launcher opens StartActivity, which asks for privacy consent, then goes to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(StubServer.settingPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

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
    private static Intent nextStarted(Activity activity) throws InterruptedException {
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
        assertTrue(server.saw("init/start"));
        assertTrue(BaseSettingUtils.privacyAgreed);
    }

    @Test
    public void refusingConsentShowsThePrivacyDialog() {
        launch();
        ((PrivacyPolicyDialog) ShadowDialog.getLatestDialog()).getCancelButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());
    }
}
