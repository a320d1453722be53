package com.pelmevex.app63481.event.js;

import com.pelmevex.app63481.js.JsCallback;

/**
 * EventBus event: a web page asked to follow or unfollow the post's author. followState is the
 * current state (1 followed); the JS callback gets the new action once the request succeeds.
 */
public class FollowUserEvent {
    private final int followState;
    private final JsCallback callback;

    public FollowUserEvent(int followState, JsCallback callback) {
        this.followState = followState;
        this.callback = callback;
    }

    public int getFollowState() {
        return followState;
    }

    public JsCallback getCallback() {
        return callback;
    }
}
