package com.pelmevex.app63481.event.forum;

/**
 * EventBus event: like thread.
 */
public class LikeThreadEvent {
    private String callback;

    public String getCallback() {
        return callback;
    }
}
