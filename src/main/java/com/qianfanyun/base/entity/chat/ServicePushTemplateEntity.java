/*
 * Describes a templated service push message: a title, content, a date string, a url and a list of
 * setting strings. Fastjson fills them, and callers read and write them through getters and
 * setters.
 */
package com.qianfanyun.base.entity.chat;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of service push template, parsed by fastjson.
 */
public class ServicePushTemplateEntity implements Serializable {
    private String content;
    /**
     * The date stays as the server's text; no parsing or formatting happens here.
     */
    private String date;
    /**
     * Null when the key is absent, so callers check before iterating; the getter returns the
     * stored list itself, not a copy.
     */
    private List<String> setting;
    private String title;
    private String url;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<String> getSetting() {
        return setting;
    }

    public void setSetting(List<String> setting) {
        this.setting = setting;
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
