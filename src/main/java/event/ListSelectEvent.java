package event;

import com.pelmevex.app63481.entity.my.BasicInfoEntity;

/**
 * EventBus event posted when a row of a list dialog is picked: ListDialog gives the type it was
 * shown for, the row's text (content) and its 1-based position; OptionsDialog the slot (position)
 * and the option's name and value; a saved dating nickname comes as type 23 with basicInfoEntity.
 */
public class ListSelectEvent {
    private BasicInfoEntity basicInfoEntity;

    public BasicInfoEntity getBasicInfoEntity() {
        return basicInfoEntity;
    }

    public void setBasicInfoEntity(BasicInfoEntity basicInfoEntity) {
        this.basicInfoEntity = basicInfoEntity;
    }

    private String content;
    private int position;
    private int type;

    public void setContent(String content) {
        this.content = content;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String name;
    private int value;

    public String getContent() {
        return content;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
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
