package event;

/**
 * EventBus event: a meet list must reload; type says which list.
 */
public class MeetListRefreshEvent {
    private final int type;

    public MeetListRefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
