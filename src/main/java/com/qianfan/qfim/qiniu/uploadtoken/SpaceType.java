package com.qianfan.qfim.qiniu.uploadtoken;

/** Qiniu bucket kind: public (value 1) or private (value 2, URLs must be signed). */
public enum SpaceType {
    PUBLIC(1),
    PRIVATE(2);

    private final int value;

    SpaceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
