/*
 * Share-failure event carrying a failure reason text that is only read here.
 */
package com.pelmevex.app63481.event.js;

/**
 * EventBus event: share failed.
 */
public class ShareFailedEvent {
    private String failedReason;

    public String getFailedReason() {
        return failedReason;
    }
}
