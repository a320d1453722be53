package com.qianfanyun.base.entity.event.chat;

/**
 * EventBus event: send classify.
 */
public class SendClassifyEvent {
}
