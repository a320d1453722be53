package com.pelmevex.app63481.event.upload;

/**
 * EventBus event: upload retry.
 */
public class UploadRetryEvent {
    private int position;

    public int getPosition() {
        return position;
    }
}
