/*
 * Adapts the X5 SDK's PermissionRequest to WebPermissionRequest so handlePermissionRequest treats
 * X5 pages like platform ones; each method forwards directly to the wrapped request.
 */
package com.pelmevex.app63481.webviewlibrary;

public class X5PermissionRequest extends WebPermissionRequest {

    public com.tencent.smtt.export.external.interfaces.PermissionRequest request;

    public X5PermissionRequest(com.tencent.smtt.export.external.interfaces.PermissionRequest request) {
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
