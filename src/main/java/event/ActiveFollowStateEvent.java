package event;

/**
 * EventBus event: active follow state.
 */
public class ActiveFollowStateEvent {
    private String followStatus;
    private String uid;
    private boolean changed;
    private int beFollowed;
    private int followState;
    private boolean from24Active;
    private boolean fromTotalActive;
    private int position;
    private int userListHowLong;
    private int userListWho;

    public String getFollowStatus() {
        return followStatus;
    }

    public String getUid() {
        return uid;
    }

    public boolean isChanged() {
        return changed;
    }

    public void setBeFollowed(int beFollowed) {
        this.beFollowed = beFollowed;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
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
