package com.wangjing.utilslibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the app's activity stack. {@link #init(Application)} registers lifecycle callbacks that
 * push created activities and drop destroyed ones; the last resumed activity is the top one.
 */
public class ActivityUtils {

    private static final List<Activity> STACK = new ArrayList<>();

    private static Application application;

    public static void init(Application app) {
        if (application == app) {
            return;
        }
        // a new Application (a new run of the app): the old one's activities are gone
        STACK.clear();
        application = app;
        ContextUtils.init(app);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                STACK.remove(activity);
                STACK.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // the resumed activity moves to the top
                if (STACK.remove(activity)) {
                    STACK.add(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                STACK.remove(activity);
            }
        });
    }

    /** The top activity of the stack, or null when none is alive. */
    public static Activity getTopActivity() {
        return STACK.isEmpty() ? null : STACK.get(STACK.size() - 1);
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    /** The application context. */
    public static Context getContext() {
        return application != null ? application : ContextUtils.getContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static int getActivityStackSize() {
        return STACK.size();
    }

    public static int getActivityCount() {
        return STACK.size();
    }

    /** True when at most this one activity is alive. */
    public static boolean isLastActivity() {
        return STACK.size() <= 1;
    }

    public static Activity findActivity(Class<?> cls) {
        for (int i = STACK.size() - 1; i >= 0; i--) {
            Activity activity = STACK.get(i);
            if (activity.getClass() == cls) {
                return activity;
            }
        }
        return null;
    }

    public static boolean isActivityExist(Class<?> cls) {
        return findActivity(cls) != null;
    }

    /** True when no MainTabActivity (the home screen) is in the stack. */
    public static boolean isMainActivityAbsent() {
        for (Activity activity : STACK) {
            if ("MainTabActivity".equals(activity.getClass().getSimpleName())) {
                return false;
            }
        }
        return true;
    }

    /** Finishes every live activity of the given class. */
    public static void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(STACK)) {
            if (activity.getClass() == cls && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
