/*
 * Holds what is needed to share a forum board: a title, a description, an image address, a url and
 * a direct string. Fastjson sets each one, and callers read it through its getter.
 */
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

/**
 * Server data of forum plate share, parsed by fastjson.
 */
public class ForumPlateShareEntity implements Serializable {
    private String desc;
    /**
     * Every field starts null, so a share built from partial server data carries nulls the caller
     * must handle; direct and url are stored side by side with no choice made between them.
     */
    private String direct;
    private String image;
    private String title;
    private String url;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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
}
