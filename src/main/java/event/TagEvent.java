package event;

/**
 * EventBus event: the channel reloads its topic column with this auth tag.
 */
public class TagEvent {
    private String tag;

    /** The event for the column whose channel auth carries tag. */
    public TagEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
