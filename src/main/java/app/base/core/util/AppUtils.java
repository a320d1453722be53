/*
 * Static helpers that read the given context's display metrics and package manager, read a
 * resource boolean, and pass module links on to JumpUtil.
 */
package app.base.core.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.wangjing.utilslibrary.ActivityUtils;

/**
 * App helpers of the base core: dp to px, screen width, installed apps, resource booleans and
 * module jumps.
 */
public class AppUtils {

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 gives
     * (int)(27.5 + 0.5) = 28.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Only NameNotFoundException is turned into false; other exceptions propagate.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** A boolean resource of the app. */
    public static boolean getBoolean(int resId) {
        // Reads through the context that ActivityUtils holds, not through one passed in.
        return ActivityUtils.getContext().getResources().getBoolean(resId);
    }

    public static void jumpByDirect(Context context, String direct, Object needLogin) {
        JumpUtil.jump(context, direct, needLogin);
    }

    public static void jumpByDirectWithId(Context context, String direct, Object needLogin, Object id) {
        JumpUtil.jumpWithId(context, direct, needLogin, id);
    }
}
