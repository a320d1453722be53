/*
 * Page-change event whose page can only be read and whose currentPage can only be written in this
 * class.
 */
package com.pelmevex.app63481.event.js;

/**
 * EventBus event: page change.
 */
public class PageChangeEvent {
    private int page;
    private int currentPage;

    public int getPage() {
        return page;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
