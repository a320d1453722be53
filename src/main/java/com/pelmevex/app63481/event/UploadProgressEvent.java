package com.pelmevex.app63481.event;

/**
 * EventBus event: upload progress.
 */
public class UploadProgressEvent {
    private int progress;

    public int getProgress() {
        return progress;
    }
}
