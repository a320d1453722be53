/*
 * Holds the reward settings that one request returns, as private fields behind plain getter/setter
 * pairs with no logic between them. Fastjson fills an instance through the setters. A key the
 * server omits leaves its field at the Java default: null for the six text fields, 0 for the four
 * ints and false for the three booleans. Nothing here checks fields or links them together, and
 * each value is read back exactly as it was set.
 */
package com.qianfanyun.base.entity.reward;

import java.io.Serializable;

/**
 * Server data of reward data, parsed by fastjson.
 */
public class RewardDataEntity implements Serializable {
    /**
     * Both step values are kept as text, so any splitting or number parsing happens in the
     * callers, which must also handle a null.
     */
    private String cashStep;
    private String defaultReply;
    private String desc;
    private String faceUrl;
    private String goldStep;
    /**
     * These three flags are read through isNeedUrl, isOpenCash and isOpenGold, and a missing key
     * reads as false.
     */
    private boolean needUrl;
    private boolean openCash;
    private boolean openGold;
    private String targetLink;
    /**
     * The four target ints read 0 when absent, so a caller can't tell a missing value from a real
     * 0.
     */
    private int targetSource;
    private int targetTid;
    private int targetType;
    private int toUid;
    private String userName;

    public void setCashStep(String cashStep) {
        this.cashStep = cashStep;
    }

    public String getCashStep() {
        return cashStep;
    }

    public void setDefaultReply(String defaultReply) {
        this.defaultReply = defaultReply;
    }

    public String getDefaultReply() {
        return defaultReply;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setGoldStep(String goldStep) {
        this.goldStep = goldStep;
    }

    public String getGoldStep() {
        return goldStep;
    }

    public void setNeedUrl(boolean needUrl) {
        this.needUrl = needUrl;
    }

    public boolean isNeedUrl() {
        return needUrl;
    }

    public void setOpenCash(boolean openCash) {
        this.openCash = openCash;
    }

    public boolean isOpenCash() {
        return openCash;
    }

    public void setOpenGold(boolean openGold) {
        this.openGold = openGold;
    }

    public boolean isOpenGold() {
        return openGold;
    }

    public void setTargetLink(String targetLink) {
        this.targetLink = targetLink;
    }

    public String getTargetLink() {
        return targetLink;
    }

    public void setTargetSource(int targetSource) {
        this.targetSource = targetSource;
    }

    public int getTargetSource() {
        return targetSource;
    }

    public void setTargetTid(int targetTid) {
        this.targetTid = targetTid;
    }

    public int getTargetTid() {
        return targetTid;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public int getToUid() {
        return toUid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
