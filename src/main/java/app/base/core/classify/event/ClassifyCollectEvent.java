package app.base.core.classify.event;

/**
 * A change of a collected classify item; type 100 is an un-collect of the item id at position.
 */
public class ClassifyCollectEvent {
    private final int type;
    private final int position;
    private final int id;

    public ClassifyCollectEvent(int type, int position, int id) {
        this.type = type;
        this.position = position;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public int getId() {
        return id;
    }
}
