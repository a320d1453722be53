package com.pelmevex.app63481.event.forum;

/**
 * EventBus event: the forum thread list scrolled. The state (read as the type) is 0 while the list
 * scrolls and 1 once it stopped.
 */
public class ForumScrollEvent {
    private int state;

    public int getType() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
