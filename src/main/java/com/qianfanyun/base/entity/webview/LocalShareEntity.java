/*
 * Gathers the page context a share dialog works from: the page's ids and link, the kind of page,
 * and the state that drives its actions. Three constructors each fill one subset (forum page, user
 * page, plain link) and leave every other field at its default of 0, false or null. Anything more,
 * such as the report, video, edit or red packet values, is added afterwards through setters.
 * Getters return the stored values unchanged, so whoever builds the object decides what the dialog
 * sees.
 */
package com.qianfanyun.base.entity.webview;

import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;

import java.io.Serializable;

/**
 * What the share dialog needs beyond the shared content: the page it comes from and the actions
 * it offers there (collect, report, black list, edit, video, red packet).
 */
public class LocalShareEntity implements Serializable {
    private String allowEditUrl;
    private int authorId;
    private int childPlatIndex;
    /**
     * fid, pid, uid and tid are Strings while authorId and the report ids are ints, so matching an
     * author against a uid needs a conversion in the caller.
     */
    private String fid;
    private int from;
    /**
     * Java serialization of this object also writes headForumInfo, so whenever the field is
     * non-null its type must itself be Serializable, or writing fails with
     * NotSerializableException.
     */
    private InfoFlowForumExtEntity headForumInfo;
    /**
     * isCollect is an int, not a boolean, and the constructors that don't take it leave it at 0.
     */
    private int isCollect;
    private String link;
    private String otherName;
    private String pid;
    private int redPacketStatus;
    private String remarkName;
    private int reportBelongId;
    private int reportType;
    private int reportUid;
    private String uid;
    private String shareWord;
    private String tid;
    private int videoAllow;
    private String videoUrl;
    private String tTitle;
    private boolean fromSourceByAllPlat;
    private boolean intoBlackList;
    private boolean orderDesc;
    private boolean viewMaster;

    /**
     * Leaves every field at its default, for callers that fill the object only through setters.
     */
    public LocalShareEntity() {
    }

    /** For a forum page: the forum, its link, the page kind, whether it is collected, and the forum header. */
    public LocalShareEntity(String fid, String link, int from, int isCollect, boolean fromSourceByAllPlat,
    int childPlatIndex, InfoFlowForumExtEntity headForumInfo) {
        // uid, intoBlackList, remarkName, otherName and shareWord are not touched here, so a forum
        // share reads null or false for them.
        this.fid = fid;
        this.link = link;
        this.from = from;
        this.isCollect = isCollect;
        this.fromSourceByAllPlat = fromSourceByAllPlat;
        this.childPlatIndex = childPlatIndex;
        this.headForumInfo = headForumInfo;
    }

    /**
     * For a user page: its link, the page kind, the user it shows, whether the user is on
     * the black list, and the user's remark and name. The last value (the share word) is null at
     * every caller.
     */
    public LocalShareEntity(String link, int from, String uid, boolean intoBlackList, String remarkName,
    String otherName, String shareWord) {
        // fid, isCollect, childPlatIndex, fromSourceByAllPlat and headForumInfo stay at 0, false
        // or null here.
        this.link = link;
        this.from = from;
        this.uid = uid;
        this.intoBlackList = intoBlackList;
        this.remarkName = remarkName;
        this.otherName = otherName;
        this.shareWord = shareWord;
    }

    /** For a plain link with an optional share word. */
    public LocalShareEntity(String link, String shareWord) {
        // from stays 0 here, so new LocalShareEntity(link, null) gives getFrom() 0, getIsCollect()
        // 0 and a null uid.
        this.link = link;
        this.shareWord = shareWord;
    }

    public String getAllowEditUrl() {
        return allowEditUrl;
    }

    public void setAllowEditUrl(String allowEditUrl) {
        this.allowEditUrl = allowEditUrl;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public int getChildPlatIndex() {
        return childPlatIndex;
    }

    public void setChildPlatIndex(int childPlatIndex) {
        this.childPlatIndex = childPlatIndex;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public InfoFlowForumExtEntity getHeadForumInfo() {
        return headForumInfo;
    }

    public void setHeadForumInfo(InfoFlowForumExtEntity headForumInfo) {
        this.headForumInfo = headForumInfo;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getOtherName() {
        return otherName;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getRedPacketStatus() {
        return redPacketStatus;
    }

    public void setRedPacketStatus(int redPacketStatus) {
        this.redPacketStatus = redPacketStatus;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public int getReportBelongId() {
        return reportBelongId;
    }

    public void setReportBelongId(int reportBelongId) {
        this.reportBelongId = reportBelongId;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public int getReportUid() {
        return reportUid;
    }

    public void setReportUid(int reportUid) {
        this.reportUid = reportUid;
    }

    public String getShareWord() {
        return shareWord;
    }

    public void setShareWord(String shareWord) {
        this.shareWord = shareWord;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public int getVideoAllow() {
        return videoAllow;
    }

    public void setVideoAllow(int videoAllow) {
        this.videoAllow = videoAllow;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String gettTitle() {
        return tTitle;
    }

    public void setTTitle(String tTitle) {
        this.tTitle = tTitle;
    }

    /**
     * Only the forum constructor or this setter pair sets the flag; the other constructors leave
     * it false.
     */
    public boolean isFromSourceByAllPlat() {
        return fromSourceByAllPlat;
    }

    public void setFromSourceByAllPlat(boolean fromSourceByAllPlat) {
        this.fromSourceByAllPlat = fromSourceByAllPlat;
    }

    public boolean isIntoBlackList() {
        return intoBlackList;
    }

    public void setIntoBlackList(boolean intoBlackList) {
        this.intoBlackList = intoBlackList;
    }

    /**
     * No constructor sets orderDesc or viewMaster, so both stay false until their setters run.
     */
    public boolean isOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(boolean orderDesc) {
        this.orderDesc = orderDesc;
    }

    public boolean isViewMaster() {
        return viewMaster;
    }

    public void setViewMaster(boolean viewMaster) {
        this.viewMaster = viewMaster;
    }
}
