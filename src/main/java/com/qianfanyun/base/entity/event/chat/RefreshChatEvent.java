package com.qianfanyun.base.entity.event.chat;

/**
 * EventBus event: refresh chat.
 */
public class RefreshChatEvent {
}
