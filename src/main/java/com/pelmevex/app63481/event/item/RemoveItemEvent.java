package com.pelmevex.app63481.event.item;

/**
 * EventBus event: remove item.
 */
public class RemoveItemEvent {
    private String position;

    public String getPosition() {
        return position;
    }
}
