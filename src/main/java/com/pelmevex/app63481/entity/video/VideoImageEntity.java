package com.pelmevex.app63481.entity.video;

import java.io.Serializable;

/**
 * A thumbnail of a video being edited: the image file and whether it is still being made.
 */
public class VideoImageEntity implements Serializable {
    private String imagePath;
    private boolean async;

    public VideoImageEntity() {
    }

    public VideoImageEntity(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isAsync() {
        return async;
    }

    public void setAsync(boolean async) {
        this.async = async;
    }
}
