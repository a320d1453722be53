package com.pelmevex.app63481.event.item;

/**
 * EventBus event: remove item.
 */
public class RemoveItemEvent {
    private int position;

    public int getPosition() {
        return position;
    }
}
