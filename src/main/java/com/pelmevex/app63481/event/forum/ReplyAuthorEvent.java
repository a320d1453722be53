package com.pelmevex.app63481.event.forum;

/**
 * EventBus event: reply author.
 */
public class ReplyAuthorEvent {
}
