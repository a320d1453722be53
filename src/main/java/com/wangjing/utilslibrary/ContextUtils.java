package com.wangjing.utilslibrary;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the utils. Until {@link #init(Context)} is called it takes
 * the current application from the framework, so utils work from the first line of onCreate.
 */
public class ContextUtils {

    private static Context context;

    public static void init(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public static Context getContext() {
        if (context == null) {
            init(currentApplication());
        }
        return context;
    }

    private static Application currentApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Application) activityThread.getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
