package com.pelmevex.app63481.event.js;

/**
 * EventBus event: follow result.
 */
public class FollowResultEvent {
    private String id;

    public String getId() {
        return id;
    }
}
