package com.pelmevex.app63481.activity.Pai;

import android.content.Context;

import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.MapAddressResultData;

/**
 * Navigates to the place of a video post.
 */
public class MapNavigationHelper {

    private MapNavigationHelper() {
    }

    /** As {@link MapHelper#showLocation} (mapStyle is the map style wanted). */
    public static void navigate(Context context, String lat, String lng, String address, boolean isStartActivity,
                          String mapStyle, GetDataListener<MapAddressResultData> listener) {
        MapHelper.showLocation(context, lat, lng, address, isStartActivity, mapStyle, listener);
    }
}
