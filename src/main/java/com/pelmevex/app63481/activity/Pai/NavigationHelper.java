package com.pelmevex.app63481.activity.Pai;

import android.content.Context;

import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.MapAddressResultData;

/**
 * Starts navigation to a place for the base library's jump callback.
 */
public class NavigationHelper {

    private NavigationHelper() {
    }

    /** As {@link MapHelper#showLocation} (mapStyle is the map style wanted). */
    public static void startNavigate(Context context, String lat, String lng, String address, boolean isStartActivity,
                          String mapStyle, GetDataListener<MapAddressResultData> listener) {
        MapHelper.showLocation(context, lat, lng, address, isStartActivity, mapStyle, listener);
    }
}
