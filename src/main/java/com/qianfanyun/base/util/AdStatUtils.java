package com.qianfanyun.base.util;

import android.content.Context;

import com.wangjing.utilslibrary.ContextUtils;

/**
 * Ad click statistics, counted on the device per ad (type, place, id) in the "ad_stat"
 * preferences.
 */
public class AdStatUtils {

    private static final String PREFS = "ad_stat";

    /** Counts a click on the ad adId of adType at place (e.g. "1" the start screen). */
    public static void reportAdClick(Context context, String adType, String place, String adId) {
        increment(context, "click_" + adType + "_" + place + "_" + adId);
    }

    /** Counts a click event on the ad adId (name is the ad's name, may be empty). */
    public static void reportAdClickEvent(Object adId, String place, String name) {
        increment(ContextUtils.getContext(), "event_" + place + "_" + adId);
    }

    public static int getCount(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(key, 0);
    }

    private static void increment(Context context, String key) {
        if (context == null) {
            return;
        }
        android.content.SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }
}
