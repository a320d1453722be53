package com.qianfanyun.base.entity.event.my;

/**
 * EventBus event: pay result.
 */
public class PayResultEvent {
    private int resultCode;

    /** 9000 when the order is paid. */
    public PayResultEvent(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
