package com.qianfanyun.base.entity.event.pai;

/**
 * EventBus event: reward success.
 */
public class RewardSuccessEvent {
}
