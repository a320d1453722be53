/*
 * Carries five strings for a third-party login event from the web view path: a from-type, the
 * platform type, an open id, a union id and a username. Each is read through a getter.
 */
package com.qianfanyun.base.entity.event.webview.oldwebview;

/**
 * EventBus event: webview third web login.
 */
public class Webview_ThirdWebLoginEvent {
    private String fromType;
    /**
     * Open id and union id are separate strings; either is null when not set.
     */
    private String thirdLoginOpenId;
    private String thirdLoginPlatType;
    private String thirdLoginUnionId;
    private String username;

    public String getFromType() {
        return fromType;
    }

    public String getThirdLoginOpenId() {
        return thirdLoginOpenId;
    }

    public String getThirdLoginPlatType() {
        return thirdLoginPlatType;
    }

    public String getThirdLoginUnionId() {
        return thirdLoginUnionId;
    }

    public String getUsername() {
        return username;
    }
}
