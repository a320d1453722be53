/*
 * Carries the id and username of the one being replied to, plus a side id and a type string,
 * exposed read-only through getters.
 */
package com.qianfanyun.base.entity.event.pai;

/**
 * EventBus event: reply info.
 */
public class ReplyInfoEvent {
    private int replyId;
    private String replyUsername;
    /**
     * Boxed Integer, so an unset side id stays null rather than 0.
     */
    private Integer sideId;
    private String type;

    public int getReplyId() {
        return replyId;
    }

    public String getReplyUsername() {
        return replyUsername;
    }

    public Integer getSideId() {
        return sideId;
    }

    public String getType() {
        return type;
    }
}
