package com.qianfanyun.base.entity.event.chat;

/**
 * EventBus event: refresh chat history.
 */
public class RefreshChatHistoryEvent {
}
