package com.pelmevex.app63481.event.js;

/**
 * EventBus event: shareable toggle.
 */
public class ShareableToggleEvent {
    private int hide;

    public int getHide() {
        return hide;
    }
}
