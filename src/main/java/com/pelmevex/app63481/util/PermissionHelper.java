package com.pelmevex.app63481.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Location permission check: with the permission the callback hears hasPermission() at once;
 * without it the permission is requested and the callback hears noPermission().
 */
public final class PermissionHelper {

    public static final int REQUEST_LOCATION = 0x1001;

    /** Outcome of a permission check. */
    public interface PermissionCallback {
        void hasPermission();

        void noPermission();
    }

    private PermissionHelper() {
    }

    public static void checkLocationPermission(Activity activity, String reason, PermissionCallback callback) {
        if (activity == null) {
            callback.noPermission();
            return;
        }
        boolean granted = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        if (granted) {
            callback.hasPermission();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
            callback.noPermission();
        }
    }
}
