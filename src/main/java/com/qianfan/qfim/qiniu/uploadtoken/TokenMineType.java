package com.qianfan.qfim.qiniu.uploadtoken;

/** The kind of file an upload token is asked for. */
public enum TokenMineType {
    IMG("image"),
    VIDEO("video"),
    AUDIO("audio");

    private final String value;

    TokenMineType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
