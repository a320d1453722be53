/*
 * Describes one entry of a mixed service push message: a title and icon to show, a direct string,
 * its own id and the id of the service message. All five are strings behind plain getters and
 * setters.
 */
package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

/**
 * Server data of service push mixed, parsed by fastjson.
 */
public class ServicePushMixedEntity implements Serializable {
    private String direct;
    private String icon;
    private String id;
    /**
     * A separate string from id; nothing here links the two or checks them against each other.
     */
    private String service_message_id;
    private String title;

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getService_message_id() {
        return service_message_id;
    }

    public void setService_message_id(String service_message_id) {
        this.service_message_id = service_message_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
