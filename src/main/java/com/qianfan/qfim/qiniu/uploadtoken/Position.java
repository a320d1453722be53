package com.qianfan.qfim.qiniu.uploadtoken;

/** Where an upload comes from (sent with the token request): forum post, web page (JS), big face, left menu. */
public enum Position {
    FORUM("forum"),
    JS("js"),
    BIGFACE("bigface"),
    LEFT("left");

    private final String value;

    Position(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
