package event;

import com.pelmevex.app63481.entity.my.BasicInfoEntity;

/**
 * EventBus event: list select.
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
}
