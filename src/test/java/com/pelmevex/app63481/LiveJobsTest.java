/*
 * Drives two host-side live-stream scenarios through Robolectric. Demo is logged in, LiveLauncher
 * creates a live, the Intent it starts is captured, and StartLiveActivity is built from it so the
 * screen gets the same extras. The first test ends the live through the back key and the
 * confirmation dialog, then checks that the LiveFinishActivity summary counts this live after the
 * ones the server already holds as ended for the user. The second destroys the screen directly and
 * checks the state LiveStreamManager reports. Both tests log in through logInAsDemo first.
 */
package com.pelmevex.app63481;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelmevex.app63481.activity.live.LiveFinishActivity;
import com.pelmevex.app63481.activity.live.StartLiveActivity;
import com.pelmevex.app63481.util.AccountUtil;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import api.UserAccountService;
import live.LiveLauncher;
import livestream.LiveStreamManager;
import network.ApiClient;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The host's live: ending it opens the summary; closing its screen stops the stream. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest extends JobsTestBase {

    @Test
    public void hostEndsLiveAndSummaryCountsTheLive() throws Exception {
        int uid = logInAsDemo();
        // Counts the demo user's lives that have a nonzero endedAt before this test starts one;
        // the summary is expected to show that count plus one, e.g. 2 earlier ended lives give 3
        // in the text.
        long ended = server.store().lives.values().stream().filter(l -> l.uid == uid && l.endedAt != 0).count();
        LiveLauncher.createLive(RuntimeEnvironment.getApplication());
        // Robolectric records the Intent that createLive starts through the application context;
        // it is passed to buildActivity so the screen receives the same extras.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        StartLiveActivity host = Robolectric.buildActivity(StartLiveActivity.class, start).setup().get();
        // setup() runs the create, start and resume steps, but the start button only becomes
        // enabled later, so the test waits on it before clicking.
        await(() -> host.binding.startActions.startButton.isEnabled());

        // start, then the back key asks to close the live; confirming ends it on the server
        host.binding.startActions.startButton.performClick();
        // With the live started, onBackPressed shows a Custom2btnDialog; the latest dialog is cast
        // to that type, so any other dialog here fails the test with a ClassCastException.
        host.onBackPressed();
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        // Uses peek rather than get, so the started Intent stays queued for the next line to take.
        await(() -> shadowOf(host).peekNextStartedActivity() != null);

        Intent summary = shadowOf(host).getNextStartedActivity();
        // The confirmation must lead to LiveFinishActivity and not to some other screen.
        assertEquals(LiveFinishActivity.class.getName(), summary.getComponent().getClassName());
        LiveFinishActivity screen = Robolectric.buildActivity(LiveFinishActivity.class, summary).setup().get();
        TextView count = screen.findViewById(R.id.tv_count_livefinish);
        // The expected number is the earlier ended lives plus the one just ended.
        assertEquals("这是您的第" + (ended + 1) + "次直播", count.getText().toString());
    }

    @Test
    public void hostScreenClosedWhileLiveStopsTheStream() throws Exception {
        // Logs in here as well, although this test does not need the returned uid.
        logInAsDemo();
        LiveLauncher.createLive(RuntimeEnvironment.getApplication());
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<StartLiveActivity> screen = Robolectric.buildActivity(StartLiveActivity.class, start).setup();
        await(() -> screen.get().binding.startActions.startButton.isEnabled());
        screen.get().binding.startActions.startButton.performClick();

        // the screen goes away without the close confirmation: the stream ends and a restart request is ignored
        screen.pause().stop().destroy();
        LiveStreamManager.onRestartStreaming(1);
        // After destroy, the restart request above should have no effect, and the test expects
        // stopMusic to report false.
        assertFalse(LiveStreamManager.stopMusic());
    }

    /** Logs in as the seeded user demo through the server; returns the uid. */
    private static int logInAsDemo() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("username", "demo");
        params.put("password", "123456");
        // Calls the login service synchronously with execute(), so the parsed BaseEntity is ready
        // as soon as body() returns.
        BaseEntity<UserDataEntity> answer = ApiClient.getInstance().create(UserAccountService.class).login(params).execute().body();
        // Passes the returned user data to AccountUtil.onLoginSuccess before returning the uid, so
        // the screens built afterwards see a logged-in user.
        AccountUtil.onLoginSuccess(answer.getData());
        return answer.getData().getUser_id();
    }

}
