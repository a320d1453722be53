package com.pelmevex.app63481.entity.login;

import java.io.Serializable;

/**
 * Server data of verify code, parsed by fastjson.
 */
public class VerifyCodeEntiry implements Serializable {
    private DataEntity data;
    private int ret;
    private String text;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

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
