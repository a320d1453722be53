package com.pelmevex.app63481.entity.forum;

import java.io.Serializable;

/**
 * Server data of forum qi niu key, parsed by fastjson.
 */
public class ForumQiNiuKeyEntity implements Serializable {
    private int position;
    private String url;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
