package com.qianfanyun.base.entity.event;

/**
 * EventBus event: login.
 */
public class LoginEvent {
    private int uid;

    private String hasReceived;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    /** Whether the user who just logged in has received the new-user gift ("has_received"). */
    public String getHasReceived() {
        return hasReceived;
    }

    public void setHasReceived(String hasReceived) {
        this.hasReceived = hasReceived;
    }
}
