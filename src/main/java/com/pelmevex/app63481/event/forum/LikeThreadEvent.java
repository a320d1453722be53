/*
 * Like-thread event carrying a JsCallback; this class only reads it back.
 */
package com.pelmevex.app63481.event.forum;

import com.pelmevex.app63481.js.JsCallback;

/**
 * EventBus event: like thread.
 */
public class LikeThreadEvent {
    private JsCallback callback;

    public JsCallback getCallback() {
        return callback;
    }
}
