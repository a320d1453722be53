/*
 * Reward request event holding the target user (toUid, userName, faceUrl), a description and a
 * default reply. It also carries the cash and gold step values and an open flag for each of cash
 * and gold, all read-only here.
 */
package com.pelmevex.app63481.event.reward;

/**
 * EventBus event: reward request.
 */
public class RewardRequestEvent {
    /**
     * Step values are kept as strings, while the matching open flags are ints.
     */
    private String cashStep;
    private String defaultReply;
    private String desc;
    private String faceUrl;
    private String goldStep;
    private int openCashFlag;
    private int openGoldFlag;
    private int toUid;
    private String userName;

    public String getCashStep() {
        return cashStep;
    }

    public String getDefaultReply() {
        return defaultReply;
    }

    public String getDesc() {
        return desc;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getGoldStep() {
        return goldStep;
    }

    public int getOpenCashFlag() {
        return openCashFlag;
    }

    public int getOpenGoldFlag() {
        return openGoldFlag;
    }

    public int getToUid() {
        return toUid;
    }

    public String getUserName() {
        return userName;
    }
}
