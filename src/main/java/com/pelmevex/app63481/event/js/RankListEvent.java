/*
 * Rank list event: the header text, rank id and rank type can only be read here. The last number,
 * uid and username can only be written, so each side of the event sees a different half of the
 * fields.
 */
package com.pelmevex.app63481.event.js;

/**
 * EventBus event: rank list.
 */
public class RankListEvent {
    private String headerText;
    private String rankId;
    private String rankType;
    private int lastNum;
    private String uid;
    private String username;

    public String getHeaderText() {
        return headerText;
    }

    public String getRankId() {
        return rankId;
    }

    public String getRankType() {
        return rankType;
    }

    public void setLastNum(int lastNum) {
        this.lastNum = lastNum;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
