/*
 * Carries one user's follow-state change to EventBus subscribers. The poster fills it through
 * setters, and readers get the uid, the new state and whether a state was set at all. Several
 * fields have setters but no getter here.
 */
package event;

/**
 * EventBus event: active follow state.
 */
public class ActiveFollowStateEvent {
    private int uid;
    /**
     * False until setFollowState runs, and no method sets it back, so an event counts as changed
     * once any state was given, even if the same value was given twice.
     */
    private boolean changed;
    private int beFollowed;
    private int followState;
    private boolean from24Active;
    private boolean fromTotalActive;
    private int position;
    private int userListHowLong;
    private int userListWho;

    /** The new follow state (the value given to {@link #setFollowState}). */
    public int getFollowStatus() {
        return followState;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /**
     * True only after setFollowState. This tells an event with a follow state apart from one that
     * carries just a uid and list data.
     */
    public boolean isChanged() {
        return changed;
    }

    public void setBeFollowed(int beFollowed) {
        this.beFollowed = beFollowed;
    }

    /** Sets the new follow state; the event then counts as a change. */
    public void setFollowState(int followState) {
        this.followState = followState;
        this.changed = true;
    }

    public void setFrom24Active(boolean from24Active) {
        this.from24Active = from24Active;
    }

    public void setFromTotalActive(boolean fromTotalActive) {
        this.fromTotalActive = fromTotalActive;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setUserListHowLong(int userListHowLong) {
        this.userListHowLong = userListHowLong;
    }

    public void setUserListWho(int userListWho) {
        this.userListWho = userListWho;
    }
}
