package com.qianfanyun.base.entity.event.webview;

/**
 * EventBus event: an upload started from a web page finished: the JS callback to call, the tag of the web view, the result text (URLs as JSON, or an error message) and whether it succeeded (1) or not (0).
 */
public class JsUploadEvent {
    private final String callbackName;
    private final String webviewTag;
    private final String result;
    private final int status;

    public JsUploadEvent(String callbackName, String webviewTag, String result, int status) {
        this.callbackName = callbackName;
        this.webviewTag = webviewTag;
        this.result = result;
        this.status = status;
    }
}
