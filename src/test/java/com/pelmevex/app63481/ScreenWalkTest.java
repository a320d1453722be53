package com.pelmevex.app63481;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.activity.StartActivity;
import com.pelmevex.app63481.wedgit.dialog.PrivacyPolicyDialog;
import com.qianfanyun.base.util.basesetting.BaseSettingUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The walk from the start on a phone of 360 by 740 dp, by touch: the consent, each bottom tab and the page its
 * first row opens, the publish menu, the sign-in page and the pages of its links. On each, every control that shows has a size, lies on the screen (or in a list or
 * scroller), and a finger at its centre reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest extends JobsTestBase {

    @Test
    public void walkFromTheStartReachesEveryControlByTouch() throws Exception {
        BaseSettingUtils.privacyAgreed = false;
        // the video tabs play the stand-in's clips: a second of video each
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, -1));
        Activity start = Robolectric.buildActivity(StartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof PrivacyPolicyDialog);
        touch(consent.getWindow().getDecorView(), ((PrivacyPolicyDialog) consent).getConfirmButton());
        MainTabActivity home = startedFrom(start, MainTabActivity.class);
        reach(() -> findText(home.getWindow().getDecorView(), "欢迎来到社区") != null);

        boolean signInChecked = false;
        ViewGroup screen = (ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup tabBar = (ViewGroup) ((ViewGroup) screen.getChildAt(1)).getChildAt(0);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            View tab = tabBar.getChildAt(i);
            touch(home.getWindow().getDecorView(), tab);
            Dialog menu = ShadowDialog.getLatestDialog();
            if (menu != consent && menu.isShowing()) {
                assertReachable(menu.getWindow().getDecorView(), "tab " + i + " dialog");
                menu.dismiss();
            } else if (shadowOf(home).peekNextStartedActivity() == null) {
                assertReachable(home.getWindow().getDecorView(), "tab " + i);
                // the first row of the tab's list opens what it shows
                View row = firstRow(home.findViewById(R.id.fl_content));
                if (row != null && row.isClickable()) {
                    touch(home.getWindow().getDecorView(), row);
                    if (shadowOf(home).peekNextStartedActivity() != null) {
                        Activity opened = opened(home);
                        assertReachable(opened.getWindow().getDecorView(), "tab " + i + " row, " + opened.getLocalClassName());
                        opened.finish();
                    }
                }
            } else if (findText(tab, "我的") != null) {
                LoginActivity login = startedFrom(home, LoginActivity.class);
                assertReachable(login.getWindow().getDecorView(), "sign-in");
                for (String link : new String[]{"注册", "忘记密码", "短信验证码登录"}) {
                    touch(login.getWindow().getDecorView(), findText(login.getWindow().getDecorView(), link));
                    assertReachable(opened(login).getWindow().getDecorView(), link);
                }
                login.finish();
                signInChecked = true;
            } else {
                shadowOf(home).getNextStartedActivity();
            }
        }
        assertTrue(signInChecked);
    }

    /** The screen that the touch on caller started, built and settled. */
    private static Activity opened(Activity caller) throws Exception {
        Intent next = shadowOf(caller).getNextStartedActivity();
        assertNotNull(next);
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        settle();
        return screen;
    }

    /** Touches the view at its centre as a finger would, after scrolling it into sight; the touch must reach it. */
    private static void touch(View root, View target) throws Exception {
        letTapsThrough();
        target.requestRectangleOnScreen(new Rect(0, 0, target.getWidth(), target.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        assertTrue("not on screen: " + describe(target), target.getGlobalVisibleRect(seen));
        View reached = handler(root, seen.exactCenterX(), seen.exactCenterY());
        assertTrue(describe(target) + " is not reached by a touch, " + describe(reached) + " is", related(reached, target));
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, seen.exactCenterX(), seen.exactCenterY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, seen.exactCenterX(), seen.exactCenterY(), 0));
        settle();
    }

    /** Lets the screen answer a touch: a second of the main looper, with time for the stand-in's answers. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    /** Fails with each shown control under root that is 0 px, off the screen, or not reached by a touch at its centre. */
    private static void assertReachable(View root, String screen) {
        List<String> faults = new ArrayList<>();
        collectFaults(root, root, faults);
        assertEquals(screen + ": " + faults, 0, faults.size());
    }

    private static void collectFaults(View root, View view, List<String> faults) {
        if (!view.isShown()) {
            return;
        }
        // a control that the code has turned off (not clickable or not enabled) is left out
        if (view.hasOnClickListeners() && view.isClickable() && view.isEnabled() || view instanceof EditText) {
            Rect seen = new Rect();
            int[] at = new int[2];
            view.getLocationInWindow(at);
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add("0 px " + describe(view));
            } else if (!inScroller(view) && (at[0] < 0 || at[1] < 0
                    || at[0] + view.getWidth() > root.getWidth() || at[1] + view.getHeight() > root.getHeight())) {
                faults.add("off the screen " + describe(view));
            } else if (view.getGlobalVisibleRect(seen) && !related(handler(root, seen.exactCenterX(), seen.exactCenterY()), view)) {
                faults.add("not reached " + describe(view) + " under " + describe(handler(root, seen.exactCenterX(), seen.exactCenterY())));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectFaults(root, ((ViewGroup) view).getChildAt(i), faults);
            }
        }
    }

    /** The first row that shows in a list under view, or null. */
    private static View firstRow(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getChildCount() > 0) {
            return ((RecyclerView) view).getChildAt(0);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = firstRow(((ViewGroup) view).getChildAt(i));
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    private static boolean inScroller(View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof ScrollView || parent instanceof NestedScrollView || parent instanceof HorizontalScrollView
                    || parent instanceof RecyclerView || parent instanceof AbsListView || parent instanceof ViewPager) {
                return true;
            }
        }
        return false;
    }

    /** The view that a touch at (x, y) goes to, as dispatch picks it: the topmost child first, then a clickable view. */
    private static View handler(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View reached = handler(((ViewGroup) view).getChildAt(i), x, y);
                if (reached != null) {
                    return reached;
                }
            }
        }
        return view.isClickable() || view.isLongClickable() || view instanceof EditText ? view : null;
    }

    /** Whether one of the two holds the other (a touch on a row's child still works the row's child or the row). */
    private static boolean related(View a, View b) {
        return a != null && (holds(a, b) || holds(b, a));
    }

    private static boolean holds(View outer, View inner) {
        for (Object view = inner; view instanceof View; view = ((View) view).getParent()) {
            if (view == outer) {
                return true;
            }
        }
        return false;
    }

    private static String describe(View view) {
        if (view == null) {
            return "nothing";
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        return view.getClass().getSimpleName() + " " + id + " [" + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight() + "]";
    }
}
