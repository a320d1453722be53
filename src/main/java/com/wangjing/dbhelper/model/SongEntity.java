package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * A song picked from the device for a post: name, singer, local path and length (ms), and the
 * URL once uploaded.
 */
public class SongEntity implements Serializable {
    private String name;
    private String singer;
    private String path;
    private long duration;
    private String fileUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The local file of the song (its path). */
    public String getFilePath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
