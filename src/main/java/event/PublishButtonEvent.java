package event;

/**
 * EventBus event: publish button.
 */
public class PublishButtonEvent {
    private int state;

    public int getState() {
        return state;
    }
}
