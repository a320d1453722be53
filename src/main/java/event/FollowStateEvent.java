package event;

/**
 * EventBus event: the follow state of a user changed (from the person page).
 */
public class FollowStateEvent {
    private final int uid;
    private final int followState;

    public FollowStateEvent(int uid, int followState) {
        this.uid = uid;
        this.followState = followState;
    }
}
