package com.pelmevex.app63481.event.js;

/**
 * EventBus event: a web page asked to go back to the home screen, with the error id it gave.
 */
public class BackToHomeEvent {
    private final int errorId;

    public BackToHomeEvent(int errorId) {
        this.errorId = errorId;
    }
}
