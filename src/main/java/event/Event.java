package event;

/**
 * EventBus event: the channel reloads its activity column with this auth tag.
 */
public class Event {
    private String tag;

    /** The event for the column whose channel auth carries tag. */
    public Event(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
