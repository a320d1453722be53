/*
 * Posts an immutable follow-state change: the user's uid as a string, the new state and a
 * needUpdate flag, all fixed when the event is built. The uid has no getter.
 */
package event;

/**
 * EventBus event: the follow state of a user changed.
 */
public class FollowEvent {
    private final String uid;
    private final int followState;
    private final boolean needUpdate;

    public FollowEvent(String uid, int followState, boolean needUpdate) {
        this.uid = uid;
        this.followState = followState;
        this.needUpdate = needUpdate;
    }

    public int getFollowState() {
        return followState;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }
}
