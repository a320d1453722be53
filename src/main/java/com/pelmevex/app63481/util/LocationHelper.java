package com.pelmevex.app63481.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.location.LocationClient;
import com.pelmevex.app63481.entity.BaiduEntity;
import com.wangjing.utilslibrary.ActivityUtils;

/**
 * One-shot position for the nearby list: the newest last-known location of the device's
 * providers, handed to the callback as a BaiduEntity; without any fix the longitude is
 * Double.MIN_VALUE.
 */
public class LocationHelper {

    /** Receives the position. */
    public interface LocationCallback {
        void response(BaiduEntity baiduEntity);
    }

    @SuppressLint("MissingPermission")
    public void getLocation(LocationClient client, LocationCallback callback) {
        BaiduEntity entity = new BaiduEntity();
        entity.setLongitude(Double.MIN_VALUE);
        Context context = ActivityUtils.getAppContext();
        LocationManager lm = context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (lm != null) {
            for (String provider : lm.getProviders(true)) {
                try {
                    Location l = lm.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) {
                        best = l;
                    }
                } catch (SecurityException ignored) {
                    // no permission for this provider
                }
            }
        }
        if (best != null) {
            entity.setLongitude(best.getLongitude());
            entity.setLatitude(String.valueOf(best.getLatitude()));
        }
        callback.response(entity);
    }
}
