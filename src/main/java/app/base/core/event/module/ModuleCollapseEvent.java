package app.base.core.event.module;

/**
 * EventBus event: an info-flow module at the given adapter position was collapsed or expanded.
 */
public class ModuleCollapseEvent {
    private final int position;

    public ModuleCollapseEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
