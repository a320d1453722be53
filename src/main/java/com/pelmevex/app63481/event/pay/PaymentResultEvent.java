/*
 * Payment result event pairing an int result code with the reward id it concerns.
 */
package com.pelmevex.app63481.event.pay;

/**
 * EventBus event: payment result.
 */
public class PaymentResultEvent {
    private int resultCode;
    private int rewardId;

    public int getResultCode() {
        return resultCode;
    }

    public int getRewardId() {
        return rewardId;
    }
}
