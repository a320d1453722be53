/*
 * Reports whether the user allows this app's notifications, as NotificationManagerCompat sees it.
 */
package com.wangjing.utilslibrary;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Notification permission state.
 */
public class NotificationUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
