/*
 * Holds one service message: an int id, a pushAt String, an int type and the list of
 * ServiceItemEntity items shown inside it. There is no logic beyond field access.
 */
package com.pelmevex.app63481.entity.chat.service;

import java.util.List;

public class ServiceMessageEntity {

    public int messageId;
    public String pushAt;
    public int type;
    /**
     * Null until setItems is called; the list is stored and returned by reference, not copied.
     */
    public List<ServiceItemEntity> items;

    public int getMessageId() {
        return messageId;
    }

    public String getPushAt() {
        return pushAt;
    }

    public int getType() {
        return type;
    }

    public List<ServiceItemEntity> getItems() {
        return items;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setPushAt(String pushAt) {
        this.pushAt = pushAt;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setItems(List<ServiceItemEntity> items) {
        this.items = items;
    }
}
