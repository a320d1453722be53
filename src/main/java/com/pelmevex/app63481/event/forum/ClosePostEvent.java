package com.pelmevex.app63481.event.forum;

/**
 * EventBus event: close post.
 */
public class ClosePostEvent {
    private int type;

    public int getType() {
        return type;
    }
}
