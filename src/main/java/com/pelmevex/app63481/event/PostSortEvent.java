/*
 * Carries filter, order and sort settings as ints.
 */
package com.pelmevex.app63481.event;

/**
 * EventBus event: post sort.
 */
public class PostSortEvent {
    /**
     * Only sortType has both a getter and a setter; filterType and orderType can only be read and
     * start at 0, while sortOrder and sortValue can only be written.
     */
    private int filterType;
    private int orderType;
    private int sortType;
    private int sortOrder;
    private int sortValue;

    public int getFilterType() {
        return filterType;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setSortValue(int sortValue) {
        this.sortValue = sortValue;
    }
}
