package selectevent;

/**
 * EventBus event posted when a row of an options list is picked: the list's slot (position) and
 * the picked option's name and value.
 */
public class ListSelectEvent {

    private int position;
    private String name;
    private int value;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
