package app.base.core.util;

import android.os.SystemClock;

/**
 * App-wide click and screen bookkeeping.
 */
public class AppHelper {

    private static final long FAST_CLICK_MS = 500;

    private static long lastClickTime;
    private static long lastResumeTime;

    /** True when this click follows the last one within half a second (so it is to be dropped). */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < FAST_CLICK_MS;
        lastClickTime = now;
        return fast;
    }

    /** A screen came to the front. */
    public static synchronized void onActivityResumed() {
        lastResumeTime = SystemClock.elapsedRealtime();
    }
}
