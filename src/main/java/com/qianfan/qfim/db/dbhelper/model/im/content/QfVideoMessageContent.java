/*
 * Plain bean for a video message's content, filled by fastjson from the message's JSON through the
 * setters. The snake_case property names (local_path, local_cover, download_status) are the JSON
 * keys these setters bind to.
 */
package com.qianfan.qfim.db.dbhelper.model.im.content;

/** Content of a video message: remote and local video and cover, size, length (s), file size and download status (0 none, 1 loading, 2 done). */
public class QfVideoMessageContent {

    private String url;

    private String local_path;

    private String cover;

    /**
     * Local copies sit beside the remote url and cover, and each stays null until it is set.
     */
    private String local_cover;

    private int width;

    private int height;

    /**
     * Length is an int count of seconds.
     */
    private int length;

    /**
     * Size is a long, so files larger than 2,147,483,647 bytes still fit.
     */
    private long size;

    /**
     * A missing key leaves 0, so a freshly parsed message reads as not yet downloaded.
     */
    private int download_status;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLocal_cover() {
        return local_cover;
    }

    public void setLocal_cover(String local_cover) {
        this.local_cover = local_cover;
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

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getDownload_status() {
        return download_status;
    }

    public void setDownload_status(int download_status) {
        this.download_status = download_status;
    }
}
