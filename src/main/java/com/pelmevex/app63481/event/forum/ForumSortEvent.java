/*
 * Sort event whose constructor sets only sortId; typeId has no setter here, so it stays 0.
 */
package com.pelmevex.app63481.event.forum;

/**
 * EventBus event: forum sort.
 */
public class ForumSortEvent {
    private int sortId;
    private int typeId;

    public ForumSortEvent(int sortId) {
        this.sortId = sortId;
    }

    public int getSortId() {
        return sortId;
    }

    public int getTypeId() {
        return typeId;
    }
}
