package com.qianfanyun.base.util;

import android.content.Context;

/**
 * Marks reward tasks done (2: follow a user) so each is reported once per day, kept in the
 * "task_reward" preferences. Static; {@link #INSTANCE} serves callers written against the
 * Kotlin object.
 */
public class TaskRewardUtils {

    public static final TaskRewardUtils INSTANCE = new TaskRewardUtils();

    private static final String PREFS = "task_reward";

    private TaskRewardUtils() {
    }

    /** Records the task as done today; true when it was not yet done today. */
    public static boolean reportTask(Context context, int taskType) {
        String today = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.ROOT).format(new java.util.Date());
        android.content.SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String key = "task_" + taskType;
        if (today.equals(prefs.getString(key, null))) {
            return false;
        }
        prefs.edit().putString(key, today).apply();
        return true;
    }

    public static boolean completeTask(Context context, int taskType) {
        return reportTask(context, taskType);
    }
}
