/*
 * Engine-neutral view of a page's permission request, implemented for the platform and X5 engines.
 */
package com.pelmevex.app63481.webviewlibrary;

public abstract class WebPermissionRequest {

    public abstract String[] getResources();

    public abstract void deny();

    public abstract void grant(String[] resources);
}
