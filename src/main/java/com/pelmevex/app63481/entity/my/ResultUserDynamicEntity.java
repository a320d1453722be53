package com.pelmevex.app63481.entity.my;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of result user dynamic, parsed by fastjson.
 */
public class ResultUserDynamicEntity implements Serializable {
    private List<UserDynamicEntity> data;
    private int ret;
    private String text;

    public List<UserDynamicEntity> getData() {
        return data;
    }

    public void setData(List<UserDynamicEntity> data) {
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
     * Part of the server data: user dynamic.
     */
    public static class UserDynamicEntity implements Serializable {
        private int source;
        private long tid;

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public long getTid() {
            return tid;
        }

        public void setTid(long tid) {
            this.tid = tid;
        }
    }
}
