/*
 * Decides whether the code runs in the app's main process by comparing the current process name
 * with the package name. On Android P and later the name comes from Application.getProcessName. On
 * older versions the running-process list is searched for this pid.
 */
package com.wangjing.utilslibrary;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * Process helpers: whether the code runs in the app's main process.
 */
public class ProcessUtils {

    public static boolean isMainProcess(Context context) {
        String name = getProcessName(context);
        // A name that cannot be found (null) counts as the main process.
        return name == null || name.equals(context.getPackageName());
    }

    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The process list is fetched twice. If it is null or no entry matches the pid, the result
        // is null.
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
