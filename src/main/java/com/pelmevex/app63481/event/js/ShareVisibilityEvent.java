/*
 * Share visibility event with int hide and type values; both are read-only here.
 */
package com.pelmevex.app63481.event.js;

/**
 * EventBus event: share visibility.
 */
public class ShareVisibilityEvent {
    private int hide;
    private int type;

    public int getHide() {
        return hide;
    }

    public int getType() {
        return type;
    }
}
