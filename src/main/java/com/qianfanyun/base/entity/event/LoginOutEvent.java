package com.qianfanyun.base.entity.event;

/**
 * EventBus event: login out.
 */
public class LoginOutEvent {
}
