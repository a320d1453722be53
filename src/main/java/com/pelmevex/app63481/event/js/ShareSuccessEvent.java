package com.pelmevex.app63481.event.js;

/**
 * EventBus event: share success.
 */
public class ShareSuccessEvent {
    private String type;

    public String getType() {
        return type;
    }
}
