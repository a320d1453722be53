package com.pelmevex.app63481.event.forum;

/**
 * EventBus event: tab switch.
 */
public class TabSwitchEvent {
    private int position;

    public int getPosition() {
        return position;
    }
}
