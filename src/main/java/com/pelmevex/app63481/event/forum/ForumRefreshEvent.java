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

    public void setFid(int fid) {
        this.fid = fid;
    }
}
