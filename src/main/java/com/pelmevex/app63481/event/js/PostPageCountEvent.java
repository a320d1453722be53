package com.pelmevex.app63481.event.js;

/**
 * EventBus event: a web post page reported its comment page count and like count.
 */
public class PostPageCountEvent {
    private final int totalPages;
    private final int likeCount;

    public PostPageCountEvent(int totalPages, int likeCount) {
        this.totalPages = totalPages;
        this.likeCount = likeCount;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getLikeCount() {
        return likeCount;
    }
}
