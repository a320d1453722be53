package com.pelmevex.app63481.event;

/**
 * EventBus event: logout.
 */
public class LogoutEvent {
}
