package event;

/**
 * EventBus event: the channel reloads its column with this auth tag.
 */
public class RefreshEvent {
    private String tag;

    /** The event for the column whose channel auth carries tag. */
    public RefreshEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
