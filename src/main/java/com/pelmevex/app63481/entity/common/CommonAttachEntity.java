/*
 * Holds one attachment: a type, two URL fields, width and height, an aid, and download, thumbnail
 * and play URLs. Only getOrigin_url and getUrl turn null into "", so the other String getters can
 * return null. It implements Serializable with no declared serialVersionUID, so Java computes one
 * from the class's shape, and adding or removing fields changes it and stops older serialized
 * instances from being read back.
 */
package com.pelmevex.app63481.entity.common;

import java.io.Serializable;

public class CommonAttachEntity implements Serializable{

    public int type;
    public String origin_url;
    public String url;
    public int width;
    public int height;
    public int aid; // 附件id
    public String down_url;
    public String thumb_url; // 视频封面
    public String play_url; // 视频播放地址

    public int getType() {
        return type;
    }

    public String getOrigin_url() {
        // Returns "" in place of null so callers can use string methods without a check; reading
        // the public field directly still yields null.
        if (origin_url != null) {
            return origin_url;
        } else {
            return "";
        }
    }

    public String getUrl() {
        if (url != null) {
            return url;
        } else {
            return "";
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getAid() {
        return aid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOrigin_url(String origin_url) {
        this.origin_url = origin_url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    /**
     * Unlike getUrl and getOrigin_url, this returns null when the field is unset.
     */
    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }
}
