package com.pelmevex.app63481.event.forum;

/**
 * EventBus event: forum scroll.
 */
public class ForumScrollEvent {
    private int type;
    private int state;

    public int getType() {
        return type;
    }

    public void setState(int state) {
        this.state = state;
    }
}
