package event;

/**
 * EventBus event: type select.
 */
public class TypeSelectEvent {
    private int typeId;

    public int getTypeId() {
        return typeId;
    }
}
