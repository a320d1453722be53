package com.pelmevex.app63481.entity.login;

import com.qianfanyun.base.entity.BaseEntity;

import java.io.Serializable;

/**
 * Server data of verify code, parsed by fastjson.
 */
public class VerifyCodeEntiry extends BaseEntity<VerifyCodeEntiry.DataEntity> {
    /**
     * Part of the server data: data.
     */
    public static class DataEntity implements Serializable {
        private int open;

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }
    }
}
