/*
 * Adapts the X5 SDK's geolocation callback to GeolocationCallback, forwarding each answer
 * unchanged and doing nothing when it wraps null.
 */
package com.pelmevex.app63481.webviewlibrary;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;

public class X5GeolocationCallback implements GeolocationCallback {

    public GeolocationPermissionsCallback callback;

    public X5GeolocationCallback(GeolocationPermissionsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void invoke(String origin, boolean allow, boolean retain) {
        if (callback != null) {
            callback.invoke(origin, allow, retain);
        }
    }
}
