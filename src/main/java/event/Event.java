package event;

/**
 * EventBus event: event.
 */
public class Event {
    private String tag;

    public String getTag() {
        return tag;
    }
}
