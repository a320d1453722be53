package event;

/**
 * EventBus event: refresh.
 */
public class RefreshEvent {
    private String tag;

    public String getTag() {
        return tag;
    }
}
