/*
 * Keeps one shared list of registered activities and a running count of started ones; every method
 * locks the single instance.
 */
package lifecycle;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that registered themselves (the login flow) and counts the started ones.
 */
public class ActivityTracker {

    private static final ActivityTracker INSTANCE = new ActivityTracker();

    private final List<Activity> activities = new ArrayList<>();
    private int startedCount;

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void add(Activity activity) {
        // An activity added twice is kept once, so a single remove drops it.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    public synchronized void onStarted(Activity activity) {
        startedCount++;
    }

    public synchronized void onStopped(Activity activity) {
        // This guard keeps an unmatched stop from taking the count below zero.
        if (startedCount > 0) {
            startedCount--;
        }
    }
}
