/*
 * JS callback event carrying a JsWapCallback; this class only reads it back.
 */
package com.pelmevex.app63481.event.js;

import com.pelmevex.app63481.js.JsWapCallback;

/**
 * EventBus event: js callback.
 */
public class JsCallbackEvent {
    private JsWapCallback callback;

    public JsWapCallback getCallback() {
        return callback;
    }
}
