package com.pelmevex.app63481;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app63481.activity.StartActivity;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;
import com.wangjing.utilslibrary.ClickUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import preferences.AppPreferences;
import session.UserSession;
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the job tests share: the stand-in server of a test class, waiting on the main looper, a logged-in user. */
public abstract class JobsTestBase {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        server = StubServer.start(StubServer.settingPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Runs the main looper, 50 ms a step, until done says so (true) or 10 s have passed (false). */
    protected static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            if (done.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return false;
    }

    /** As await, but fails with the requests the server saw when done is not reached. */
    protected static void reach(BooleanSupplier done) throws InterruptedException {
        if (!await(done)) {
            fail("not reached; requests: " + server.requests());
        }
    }

    /** Logs the user in as a login answer would: the session holds the server's user data with a fresh token. */
    protected static Store.User logIn(String name) {
        Store.User user = server.store().userByName(name);
        AppPreferences.getInstance().putString("user_session",
                JSON.toJSONString(server.store().userData(user, server.store().newToken(user))));
        UserSession.getInstance().reload();
        return user;
    }

    /** Builds the screen that the program starts next from the given one (or from the application). */
    protected static <T extends Activity> T startedFrom(Activity caller, Class<T> type) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = caller != null ? shadowOf(caller).getNextStartedActivity()
                : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Opens the link as a tap on it would, the privacy terms agreed: StartActivity gets it and starts its screen. */
    protected static <T extends Activity> T openLink(String link, Class<T> type) throws InterruptedException {
        BaseSettingUtils.privacyAgreed = true;
        Activity start = Robolectric.buildActivity(StartActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        return startedFrom(start, type);
    }

    /**
     * Lets the next tap through ClickUtils' fast-tap guards: a tap within 0.5 s (1 s for a double-tap guard) of the
     * last one, of any test on a clock that restarts, is dropped.
     */
    protected static void letTapsThrough() throws ReflectiveOperationException {
        for (String last : new String[]{"lastClick", "lastDoubleClick"}) {
            Field lastTap = ClickUtils.class.getDeclaredField(last);
            lastTap.setAccessible(true);
            lastTap.setLong(null, 0);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The first view of the type in the tree below view (view itself included), or null. */
    protected static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root showing exactly text, or null. */
    protected static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
