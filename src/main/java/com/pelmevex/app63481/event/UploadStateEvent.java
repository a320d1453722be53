/*
 * Carries a source, a position, a state and an upload state as ints, each readable through its
 * getter.
 */
package com.pelmevex.app63481.event;

/**
 * EventBus event: upload state.
 */
public class UploadStateEvent {
    /**
     * No setter or constructor assigns these fields, so a new event reports 0 for each.
     */
    private int from;
    private int position;
    private int state;
    private int uploadState;

    public int getFrom() {
        return from;
    }

    public int getPosition() {
        return position;
    }

    public int getState() {
        return state;
    }

    public int getUploadState() {
        return uploadState;
    }
}
