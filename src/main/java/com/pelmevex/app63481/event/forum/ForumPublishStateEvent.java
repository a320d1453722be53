package com.pelmevex.app63481.event.forum;

/**
 * EventBus event: the publish state of the latest-posts list changed; type says how.
 */
public class ForumPublishStateEvent {
    private final int type;

    public ForumPublishStateEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
