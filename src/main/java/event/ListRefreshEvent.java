package event;

/**
 * EventBus event: list refresh.
 */
public class ListRefreshEvent {
    private String data;

    public String getData() {
        return data;
    }
}
