package event;

/**
 * EventBus event: tag.
 */
public class TagEvent {
    private String tag;

    public String getTag() {
        return tag;
    }
}
