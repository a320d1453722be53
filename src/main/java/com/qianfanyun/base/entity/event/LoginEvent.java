package com.qianfanyun.base.entity.event;

/**
 * EventBus event: login.
 */
public class LoginEvent {
    private int uid;

    public int getUid() {
        return uid;
    }
}
