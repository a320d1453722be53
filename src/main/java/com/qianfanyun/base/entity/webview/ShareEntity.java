package com.qianfanyun.base.entity.webview;

import java.io.Serializable;

/**
 * What the share dialog shares: id, title, link, text, picture, the kind of page, the link to open,
 * and for a user page the user's name and avatar.
 */
public class ShareEntity implements Serializable {
    private String shareId;
    private String title;
    private String link;
    private String content;
    private String pic;
    private int from;
    private int redPacketStatus;
    private int isRefreshDetail;
    private int showType;
    private String direct;
    private int isUser;
    private String userAvatar;
    private String userName;

    public ShareEntity() {
    }

    /**
     * from is the kind of page shared (2 a user, 6 a forum, 8 a video). Every caller passes
     * 0, 0, 1 for the three flags after it.
     */
    public ShareEntity(String shareId, String title, String link, String content, String pic, int from,
    int redPacketStatus, int isRefreshDetail, int showType, String direct) {
        this.shareId = shareId;
        this.title = title;
        this.link = link;
        this.content = content;
        this.pic = pic;
        this.from = from;
        this.redPacketStatus = redPacketStatus;
        this.isRefreshDetail = isRefreshDetail;
        this.showType = showType;
        this.direct = direct;
    }

    public String getShareId() {
        return shareId;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }

    public int getFrom() {
        return from;
    }

    public int getRedPacketStatus() {
        return redPacketStatus;
    }

    public int getIsRefreshDetail() {
        return isRefreshDetail;
    }

    public int getShowType() {
        return showType;
    }

    public String getDirect() {
        return direct;
    }

    public void setIsUser(int isUser) {
        this.isUser = isUser;
    }

    public int getIsUser() {
        return isUser;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}
