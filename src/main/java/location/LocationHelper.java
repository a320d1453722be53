/*
 * Answers a LocationListener at once from the system's cached fix and asks for no live updates. A
 * GPS fix is used when there is one, otherwise a network fix. getLocation puts longitude and
 * latitude into a JSON object and converts it to a LocationResultEntity. When no fix can be had,
 * the listener gets an error instead.
 */
package location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.alibaba.fastjson.JSONObject;
import com.qianfanyun.base.entity.LocationResultEntity;
import com.qianfanyun.base.map.LocationListener;

/**
 * The phone's position, from the system's last known fix (GPS, then network), as a
 * LocationResultEntity for a LocationListener.
 */
public class LocationHelper {

    private static final LocationHelper INSTANCE = new LocationHelper();

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    /** once: one answer only (the last known fix is always a single answer). */
    public void getLocation(Context context, LocationListener listener, boolean once) {
        Location location = lastKnown(context);
        // A null context, a missing location service, a missing permission and an empty cache all
        // reach the listener as this one error.
        if (location == null) {
            listener.locationError("定位失败");
            return;
        }
        JSONObject json = new JSONObject();
        json.put("longitude", location.getLongitude());
        json.put("latitude", location.getLatitude());
        listener.locationSuccess(json.toJavaObject(LocationResultEntity.class));
    }

    private static Location lastKnown(Context context) {
        if (context == null) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        // getLastKnownLocation throws SecurityException without location permission and
        // IllegalArgumentException for an unknown provider. Both are turned into null.
        try {
            Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
