package com.pelmevex.app63481.event.js;

/**
 * EventBus event: ignored.
 */
public class IgnoredEvent {
}
