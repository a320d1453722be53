package com.pelmevex.app63481.event.js;

/**
 * EventBus event: refresh post.
 */
public class RefreshPostEvent {
}
