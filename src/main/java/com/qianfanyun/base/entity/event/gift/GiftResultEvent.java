package com.qianfanyun.base.entity.event.gift;

/**
 * EventBus event: gift result.
 */
public class GiftResultEvent {
    private int isSuccess;

    public int getIsSuccess() {
        return isSuccess;
    }
}
