package com.pelmevex.app63481.event.js;

/**
 * EventBus event: open outside toggle.
 */
public class OpenOutsideToggleEvent {
    private int hide;

    public int getHide() {
        return hide;
    }
}
