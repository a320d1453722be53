package event;

/**
 * EventBus event: name change.
 */
public class NameChangeEvent {
    private String name;

    public String getName() {
        return name;
    }
}
