package com.pelmevex.app63481.event.forum;

/**
 * EventBus event: hide post actions.
 */
public class HidePostActionsEvent {
}
