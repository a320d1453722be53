package com.pelmevex.app63481.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Two records: the activities of the quick-login flow (add / remove / finishAll) and the number of
 * started activities, which tells whether the app is in the foreground.
 */
public final class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private final List<Activity> activities = new ArrayList<>();
    private int startedCount;

    private ActivityTracker() {
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void add(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every recorded activity. */
    public synchronized void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public synchronized void onStarted(Activity activity) {
        startedCount++;
    }

    public synchronized void onStopped(Activity activity) {
        if (startedCount > 0) {
            startedCount--;
        }
    }

    public synchronized boolean isForeground() {
        return startedCount > 0;
    }
}
