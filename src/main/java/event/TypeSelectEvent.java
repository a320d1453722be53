/*
 * Carries a selected type id, given by the constructor or the setter; the no-argument form leaves
 * it 0.
 */
package event;

/**
 * EventBus event: type select.
 */
public class TypeSelectEvent {
    private int typeId;

    public TypeSelectEvent() {
    }

    public TypeSelectEvent(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
