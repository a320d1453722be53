/*
 * Keeps a process-wide list of open activities in the order they were added. The instance lock
 * guards it, so add and remove may be called from any thread.
 */
package app.base.core.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The base-core screens that are open, oldest first.
 */
public class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing stops a duplicate add, and ArrayList.remove drops only the first matching entry.
     */
    public synchronized void add(Activity activity) {
        activities.add(activity);
    }

    public synchronized void remove(Activity activity) {
        activities.remove(activity);
    }
}
