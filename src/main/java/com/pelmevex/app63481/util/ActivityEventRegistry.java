/*
 * Keeps a list of open activities so a finished login can close all of them at once. Each screen
 * registers itself while it is open, and add and remove do the same as register and unregister.
 * finishAll finishes every registered screen that is not already finishing, then empties the list.
 * The registry is one shared instance, and its list methods are synchronized.
 */
package com.pelmevex.app63481.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens of the login / register flow: each registers itself while open, and a finished
 * login closes them all ({@link #finishAll()}).
 */
public final class ActivityEventRegistry {

    private static final ActivityEventRegistry INSTANCE = new ActivityEventRegistry();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityEventRegistry() {
    }

    public static ActivityEventRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Activity activity) {
        // Null and duplicate registrations are ignored, so each activity appears at most once.
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void unregister(Activity activity) {
        activities.remove(activity);
    }

    public void add(Activity activity) {
        register(activity);
    }

    public void remove(Activity activity) {
        unregister(activity);
    }

    public synchronized void finishAll() {
        // Loops over a copy, so the list can change while the screens are being finished.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clears the list afterwards, so finished screens are not kept here.
        activities.clear();
    }
}
