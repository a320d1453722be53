/*
 * Adapts the platform's PermissionRequest to WebPermissionRequest so handlePermissionRequest can
 * read, grant or deny it; each call forwards directly, so the wrapped request must not be null.
 */
package com.pelmevex.app63481.webviewlibrary;

public class SystemPermissionRequest extends WebPermissionRequest {

    public android.webkit.PermissionRequest request;

    public SystemPermissionRequest(android.webkit.PermissionRequest request) {
        this.request = request;
    }

    @Override
    public String[] getResources() {
        return request.getResources();
    }

    @Override
    public void deny() {
        request.deny();
    }

    @Override
    public void grant(String[] resources) {
        request.grant(resources);
    }
}
