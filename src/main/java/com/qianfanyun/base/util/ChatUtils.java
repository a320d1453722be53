package com.qianfanyun.base.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.pelmevex.app63481.R;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.wangjing.utilslibrary.ActivityUtils;

import java.util.HashSet;
import java.util.Set;

import preferences.AppPreferences;

/**
 * Chat messages that arrive while the app is in the background become notifications; their ids
 * are kept in the "msgId" preference so the application can cancel them when it comes back.
 */
public class ChatUtils {

    private static final String CHANNEL_ID = "chat_message";
    private static final String PREF_MSG_IDS = "msgId";

    private static boolean foreground = true;
    private static int specialAccountMessages;

    /** The app came back to the foreground: later messages are not notified. */
    public static void onAppForeground() {
        foreground = true;
        specialAccountMessages = 0;
    }

    /** The app went to the background: later messages are notified. */
    public static void onAppBackground() {
        foreground = false;
    }

    /** Notifies a chat message that arrived while no activity is shown. */
    public static void handleChatMessage(QfMessage message, Context context) {
        if (foreground && ActivityUtils.getTopActivity() != null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText("你收到一条新消息")
                .setAutoCancel(true);
        if (launch != null) {
            builder.setContentIntent(android.app.PendingIntent.getActivity(context, 0, launch,
                    android.app.PendingIntent.FLAG_UPDATE_CURRENT | android.app.PendingIntent.FLAG_IMMUTABLE));
        }
        int id = message.getId().hashCode();
        manager.notify(id, builder.build());
        HashSet<String> ids = AppPreferences.getInstance().getStringSet(PREF_MSG_IDS, null);
        Set<String> updated = ids == null ? new HashSet<>() : new HashSet<>(ids);
        updated.add(String.valueOf(id));
        AppPreferences.getInstance().putStringSet(PREF_MSG_IDS, updated);
    }

    /** Counts a message from the site's special (service) account since the app came to front. */
    public static void onSpecialAccountMessage() {
        specialAccountMessages++;
    }

    public static int getSpecialAccountMessageCount() {
        return specialAccountMessages;
    }
}
