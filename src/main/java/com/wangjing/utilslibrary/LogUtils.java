/*
 * Wraps android.util.Log behind one static switch that starts off and is only turned on, never
 * off. Every method checks the flag before logging. String.valueOf turns a null message into
 * "null" rather than failing.
 */
package com.wangjing.utilslibrary;

import android.util.Log;

/**
 * Log helper over android.util.Log. Output is off until {@link #enableLog()} is called
 * (the application turns it on for debug builds).
 */
public class LogUtils {

    private static final String DEFAULT_TAG = "LogUtils";

    private static boolean enabled = false;

    public static void enableLog() {
        enabled = true;
    }

    public static void d(String msg) {
        if (enabled) {
            // Uses the fixed default tag at debug level. print does the same at info level.
            Log.d(DEFAULT_TAG, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void debug(String msg) {
        debug(DEFAULT_TAG, msg);
    }

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void log(String msg) {
        log(DEFAULT_TAG, msg);
    }

    /**
     * Logs at info level. The one-argument log and logWithTag both end here.
     */
    public static void log(String tag, String msg) {
        if (enabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void logWithTag(String tag, String msg) {
        log(tag, msg);
    }

    public static void print(String msg) {
        if (enabled) {
            Log.i(DEFAULT_TAG, String.valueOf(msg));
        }
    }
}
