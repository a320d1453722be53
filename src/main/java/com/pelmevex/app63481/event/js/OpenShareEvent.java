package com.pelmevex.app63481.event.js;

/**
 * EventBus event: open share.
 */
public class OpenShareEvent {
    private int platform;

    public int getPlatform() {
        return platform;
    }
}
