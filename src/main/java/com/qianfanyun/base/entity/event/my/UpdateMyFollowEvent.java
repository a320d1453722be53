package com.qianfanyun.base.entity.event.my;

/**
 * EventBus event: update my follow.
 */
public class UpdateMyFollowEvent {
}
