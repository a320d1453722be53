package com.pelmevex.app63481.entity.home;

import java.io.Serializable;

/**
 * Server data of dating announcement (the notice at the top of the dating page), parsed by fastjson.
 */
public class DatingAnnouncementEntity implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
