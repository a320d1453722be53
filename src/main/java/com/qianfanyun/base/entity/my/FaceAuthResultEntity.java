package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * Server data of face auth result, parsed by fastjson.
 */
public class FaceAuthResultEntity implements Serializable {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
