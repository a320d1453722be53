package com.wangjing.utilslibrary;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread.
 */
public class ThreadHelper {

    private static final ThreadHelper INSTANCE = new ThreadHelper();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static ThreadHelper getInstance() {
        return INSTANCE;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    /** Runs at once when called on the main thread, else posts it there. */
    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }
}
