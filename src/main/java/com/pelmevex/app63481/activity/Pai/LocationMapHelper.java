package com.pelmevex.app63481.activity.Pai;

import android.content.Context;

import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.MapAddressResultData;

/**
 * Shows a shared location (a chat location message) on a map.
 */
public class LocationMapHelper {

    private LocationMapHelper() {
    }

    /** As {@link MapHelper#showLocation} (title is the page title). */
    public static void showLocation(Context context, String lat, String lng, String address, boolean isStartActivity,
                          String title, GetDataListener<MapAddressResultData> listener) {
        MapHelper.showLocation(context, lat, lng, address, isStartActivity, title, listener);
    }
}
