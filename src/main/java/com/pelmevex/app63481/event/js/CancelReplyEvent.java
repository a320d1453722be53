package com.pelmevex.app63481.event.js;

/**
 * EventBus event: cancel reply.
 */
public class CancelReplyEvent {
}
