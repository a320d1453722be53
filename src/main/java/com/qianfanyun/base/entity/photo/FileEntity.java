/*
 * Describes one media file for publishing: a path, int type and duration, pixel width and height,
 * an upload state, an url key and a video id, and an edited flag. The class has only accessors,
 * and PaiPublishPageData holds a list of these.
 */
package com.qianfanyun.base.entity.photo;

import java.io.Serializable;

/**
 * Server data of file, parsed by fastjson.
 */
public class FileEntity implements Serializable {
    /**
     * The int fields all default to 0 when unset. Nothing here checks ranges or units.
     */
    private int duration;
    private int height;
    private String path;
    /**
     * An int code. No code in this class maps its values.
     */
    private int type;
    /**
     * Stored as set and never changed inside this class, so whatever drives an upload has to call
     * setUploadState to keep it current.
     */
    private int uploadState;
    private String urlKey;
    private String videoId;
    private int width;
    /**
     * Defaults to false, and only setHasEdited or parsed data changes it.
     */
    private boolean hasEdited;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public boolean isHasEdited() {
        return hasEdited;
    }

    public void setHasEdited(boolean hasEdited) {
        this.hasEdited = hasEdited;
    }
}
