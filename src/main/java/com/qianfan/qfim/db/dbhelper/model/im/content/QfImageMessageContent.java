package com.qianfan.qfim.db.dbhelper.model.im.content;

/** Content of an image message: remote url, local file and size. */
public class QfImageMessageContent {

    private String url;

    private String local_path;

    private int width;

    private int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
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

    /** Url of a smaller copy of the picture; "" when the message has none. */
    private String cover = "";

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
