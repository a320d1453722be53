/*
 * Engine-neutral way to answer a page's geolocation prompt, with System and X5 adapters.
 */
package com.pelmevex.app63481.webviewlibrary;

public interface GeolocationCallback {
    public void invoke(String origin, boolean allow, boolean retain);
}
