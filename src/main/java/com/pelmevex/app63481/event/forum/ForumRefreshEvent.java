package com.pelmevex.app63481.event.forum;

/**
 * EventBus event: forum refresh.
 */
public class ForumRefreshEvent {
    private int type;
    private int fid;

    public int getType() {
        return type;
    }

    /** Type 1 reloads the plate's pages. */
    public void setType(int type) {
        this.type = type;
    }

    public void setFid(int fid) {
        this.fid = fid;
    }
}
