/*
 * Publish success event pairing an int list position with the thread id as a String.
 */
package com.pelmevex.app63481.event.upload;

/**
 * EventBus event: publish forum success.
 */
public class PublishForumSuccessEvent {
    private int position;
    private String tid;

    public int getPosition() {
        return position;
    }

    public String getTid() {
        return tid;
    }
}
