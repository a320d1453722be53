package com.pelmevex.app63481.activity.Pai;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.MapAddressResultData;

/**
 * Starts navigation to a place for the base library's jump callback.
 */
public class NavigationHelper {

    private NavigationHelper() {
    }

    /**
     * Hands the place (lat, lng, address) to the listener and, when isStartActivity is true, opens
     * it in a map app through a geo: intent (mapStyle is the map style wanted).
     */
    public static void startNavigate(Context context, String lat, String lng, String address, boolean isStartActivity,
                          String mapStyle, GetDataListener<MapAddressResultData> listener) {
        MapAddressResultData data = new MapAddressResultData();
        data.latitude = lat;
        data.lontitude = lng;
        data.address = address;
        data.poi_name = address;
        if (listener != null) {
            listener.getData(data);
        }
        if (!isStartActivity || context == null) {
            return;
        }
        String label = address == null ? "" : "(" + Uri.encode(address) + ")";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + label));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }
}
