package com.qianfanyun.base.entity.event.chat;

/**
 * EventBus event: update unread label.
 */
public class UpdateUnreadLabelEvent {
}
