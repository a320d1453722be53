package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * Server data of the start-up request, parsed by fastjson: for now the skin dispatch (which skin
 * package to use and when it changed).
 */
public class InitStartEntity implements Serializable {
    private Dispatch dispatch;

    public Dispatch getDispatch() {
        return dispatch;
    }

    public void setDispatch(Dispatch dispatch) {
        this.dispatch = dispatch;
    }

    /**
     * Stands for a failed start-up request: no dispatch.
     */
    public static class NullInitStartEntity extends InitStartEntity {
    }
}
