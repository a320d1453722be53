/*
 * Bean for one uploaded file. The no-argument constructor and setters serve JSON binding, and the
 * five-argument constructor fills every field in one call.
 */
package com.qianfan.qfim.entity;

/** One file uploaded to Qiniu: its key, pixel size, full URL and (for a video) thumbnail URL. */
public class QiNiuMediaInfoEntity {

    private String key;
    /**
     * Pixel sizes stay 0 after the empty constructor until they are set.
     */
    private int width;
    private int height;
    private String url;
    private String thumbnailUrl;

    public QiNiuMediaInfoEntity() {
    }

    /**
     * Arguments go in field order: key, width, height, url, thumbnailUrl. Nothing is checked, so
     * null strings and zero or negative sizes are stored exactly as given.
     */
    public QiNiuMediaInfoEntity(String key, int width, int height, String url, String thumbnailUrl) {
        this.key = key;
        this.width = width;
        this.height = height;
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }
}
