package com.pelmevex.app63481.event.js;

/**
 * EventBus event: js callback.
 */
public class JsCallbackEvent {
    private String callback;

    public String getCallback() {
        return callback;
    }
}
