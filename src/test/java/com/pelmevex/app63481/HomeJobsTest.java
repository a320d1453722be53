package com.pelmevex.app63481;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelmevex.app63481.activity.StartActivity;
import com.pelmevex.app63481.fragment.channel.ChannelFragment;
import com.pelmevex.app63481.wedgit.dialog.PrivacyPolicyDialog;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.qianfanyun.skinlibrary.ConfigProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen jobs: its tabs, channels, columns, the forum board and the links that switch tabs. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(StubServer.settingPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper until done holds; at most 10 s (answers arrive on OkHttp threads). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** The program's start: the launcher opens StartActivity, consent is agreed, it starts the home screen. */
    private static ActivityController<MainTabActivity> startHome() throws InterruptedException {
        BaseSettingUtils.privacyAgreed = false;
        Activity start = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ((PrivacyPolicyDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        assertEquals(MainTabActivity.class.getName(), next[0].getComponent().getClassName());
        ActivityController<MainTabActivity> home = Robolectric.buildActivity(MainTabActivity.class, next[0]).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void homeShowsOneTabPerModuleAndStartsOnTheFirst() throws Exception {
        MainTabActivity home = startHome().get();
        int modules = ConfigProvider.getInstance(home).getConfig().getLayout_setting().getModules().size();
        // the tab bar under the page container: one tab a module, named by it
        ViewGroup root = (ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup tabBar = (ViewGroup) root.getChildAt(1);
        assertEquals(modules, tabBar.getChildCount());
        assertEquals("版块", ((TextView) tabBar.getChildAt(1)).getText().toString());
        assertEquals(0, home.getCurrentTab());
        assertTrue(home.getPage(0) instanceof ChannelFragment);
        assertTrue(home.getPage(0).isVisible());
    }
}
