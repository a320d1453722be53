/*
 * Tracks one video upload: its file path and id, a state code, the progress of compression and of
 * upload, and the displayed length and size. Every field is set and read through plain accessors
 * that assign and return without any check.
 */
package com.pelmevex.app63481.entity.video;

import java.io.Serializable;

/**
 * Server data of video upload state, parsed by fastjson.
 */
public class VideoUploadStateEntity implements Serializable {
    /**
     * compressProgress and uploadProgress are separate ints; nothing here bounds them to a range
     * or ties one to the other.
     */
    private int compressProgress;
    /**
     * id is a boxed Long, null until set, while the other numbers start at 0.
     */
    private Long id;
    private String path;
    private int state;
    private int uploadProgress;
    /** The video's length as shown, e.g. "01:05". */
    private String duration;
    /** The file size in MB. */
    private double fileSize;

    public void setCompressProgress(int compressProgress) {
        this.compressProgress = compressProgress;
    }

    public int getCompressProgress() {
        return compressProgress;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setUploadProgress(int uploadProgress) {
        this.uploadProgress = uploadProgress;
    }

    public int getUploadProgress() {
        return uploadProgress;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDuration() {
        return duration;
    }

    public void setFileSize(double fileSize) {
        this.fileSize = fileSize;
    }

    public double getFileSize() {
        return fileSize;
    }
}
