package com.pelmevex.app63481.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.util.DisplayMetrics;

import com.wangjing.utilslibrary.ActivityUtils;

import java.io.File;

import session.UserSession;

/**
 * Screen sizes and dp conversion, app string / boolean resources, installed-app and channel
 * lookups, the "may publish" checks (a logged-out user is sent to login) and media scanning.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** An app string resource. */
    public static String getString(int resId) {
        return ActivityUtils.getAppContext().getString(resId);
    }

    /** An app string resource read as a boolean ("true"). */
    public static boolean readBoolean(int resId) {
        return Boolean.parseBoolean(getString(resId).trim());
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The manifest meta-data value of key (the channel id), "" when absent. */
    public static String getChannelId(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Whether the user may do action type (1 forum publish, 2 pai publish, 3 reply ...): true when
     * logged in; otherwise the login screen opens and false is returned.
     */
    public static boolean checkPermission(Context context, int type) {
        if (UserSession.getInstance().isLogin()) {
            return true;
        }
        AppNavigator.goToLogin(context);
        return false;
    }

    public static boolean checkPublish(Context context, int type) {
        return checkPermission(context, type);
    }

    public static boolean isAllowed(Context context, int type) {
        return checkPermission(context, type);
    }

    public static boolean canPublish(Context context, int type) {
        return checkPermission(context, type);
    }

    /** Lets the media store pick up the files of a folder. */
    public static void scanFolder(String path) {
        File dir = new File(path);
        File[] files = dir.isDirectory() ? dir.listFiles() : new File[]{dir};
        if (files == null || files.length == 0) {
            return;
        }
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getAbsolutePath();
        }
        MediaScannerConnection.scanFile(ActivityUtils.getAppContext(), paths, null, null);
    }
}
