package com.qianfanyun.base.entity.event.my;

/**
 * EventBus event: pay result.
 */
public class PayResultEvent {
    private int resultCode;

    public int getResultCode() {
        return resultCode;
    }
}
