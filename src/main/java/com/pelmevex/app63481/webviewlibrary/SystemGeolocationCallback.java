/*
 * Adapts the platform's geolocation callback to GeolocationCallback, forwarding each answer
 * unchanged and doing nothing when it wraps null.
 */
package com.pelmevex.app63481.webviewlibrary;

import android.webkit.GeolocationPermissions;

public class SystemGeolocationCallback implements GeolocationCallback {

    public GeolocationPermissions.Callback callback;

    public SystemGeolocationCallback(GeolocationPermissions.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void invoke(String origin, boolean allow, boolean retain) {
        if (callback != null) {
            callback.invoke(origin, allow, retain);
        }
    }
}
