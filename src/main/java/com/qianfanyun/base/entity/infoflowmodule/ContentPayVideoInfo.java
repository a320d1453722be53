/*
 * Describes a paid-content video: its id, title and description, like, reply and view counts, a
 * like flag, two addresses and a playback position. The counts are kept as strings, so they are
 * shown as sent but need parsing before any arithmetic. currentProgress holds a position that the
 * client sets through setCurrentProgress.
 */
package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;

/**
 * Server data of content pay video, parsed by fastjson.
 */
public class ContentPayVideoInfo implements Serializable {
    private int id;
    private String description;
    /**
     * A boolean whose accessors are named getIs_like and setIs_like, so bean-based tools see the
     * property as is_like rather than like.
     */
    private boolean is_like;
    /**
     * like_num, reply_num and view_num are strings; raising a count after a like needs a parse, an
     * add and a write back through the setter.
     */
    private String like_num;
    private String reply_num;
    private String title;
    private String url;
    private String view_num;
    /** Address of the video file for the native player (used when url is empty). */
    private String video_url;
    /**
     * Starts at 0 and changes only through setCurrentProgress; nothing here resets it when url or
     * video_url changes.
     */
    private long currentProgress;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean getIs_like() {
        return is_like;
    }

    public void setIs_like(boolean is_like) {
        this.is_like = is_like;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getView_num() {
        return view_num;
    }

    public void setView_num(String view_num) {
        this.view_num = view_num;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setCurrentProgress(long currentProgress) {
        this.currentProgress = currentProgress;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }
}
