package com.pelmevex.app63481.entity.forum;

import java.io.Serializable;

/**
 * Server data of post string, parsed by fastjson.
 */
public class PostStringEntity implements Serializable {
    private DataEntity data;
    private int ret;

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

    /**
     * Part of the server data: data.
     */
    public static class DataEntity implements Serializable {
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
