/*
 * Carries a home-feed follow change, filled field by field through setters: who was followed, the
 * new follow state, a position and two list markers. Unlike ActiveFollowStateEvent, setting the
 * follow state raises no changed flag.
 */
package event;

/**
 * EventBus event: home follow.
 */
public class HomeFollowEvent {
    private int beFollowed;
    private int followState;
    private boolean fromZanActive;
    private int position;
    private int userListHowLong;
    private int userListWho;

    public void setBeFollowed(int beFollowed) {
        this.beFollowed = beFollowed;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }

    public void setFromZanActive(boolean fromZanActive) {
        this.fromZanActive = fromZanActive;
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
