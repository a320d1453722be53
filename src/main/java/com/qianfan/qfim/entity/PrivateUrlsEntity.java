package com.qianfan.qfim.entity;

import java.util.ArrayList;
import java.util.List;

/** The server's answer for files of the private space: their signed URLs, in request order. */
public class PrivateUrlsEntity {

    private List<String> urls = new ArrayList<>();

    public List<String> getUrls() {
        return urls;
    }

    public void setUrls(List<String> urls) {
        this.urls = urls;
    }
}
