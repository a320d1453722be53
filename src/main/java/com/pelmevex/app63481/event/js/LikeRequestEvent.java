package com.pelmevex.app63481.event.js;

import com.pelmevex.app63481.js.JsCallback;

/**
 * EventBus event: a web page asked to like the current post; the JS callback gets the result.
 */
public class LikeRequestEvent {
    private final JsCallback callback;

    public LikeRequestEvent(JsCallback callback) {
        this.callback = callback;
    }

    public JsCallback getCallback() {
        return callback;
    }
}
