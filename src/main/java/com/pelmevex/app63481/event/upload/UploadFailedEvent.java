package com.pelmevex.app63481.event.upload;

/**
 * EventBus event: upload failed.
 */
public class UploadFailedEvent {
    private int position;

    public int getPosition() {
        return position;
    }
}
