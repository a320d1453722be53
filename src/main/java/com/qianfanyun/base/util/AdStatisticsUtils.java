package com.qianfanyun.base.util;

import android.content.Context;

/**
 * Ad click statistics of the full-screen ad widget; same counters as {@link AdStatUtils}.
 */
public class AdStatisticsUtils {

    public static void reportAdClick(Context context, String adType, String place, String adId) {
        AdStatUtils.reportAdClick(context, adType, place, adId);
    }

    public static void recordAdClick(Object adId, String place, String name) {
        AdStatUtils.reportAdClickEvent(adId, place, name);
    }
}
