package com.pelmevex.app63481.entity.my;

import java.io.Serializable;
import java.util.Collection;

/**
 * Server data of my like, parsed by fastjson.
 */
public class MyLikeEntity implements Serializable {
    private Collection<? extends MyLikeData> data;
    private int ret;
    private String text;

    public Collection<? extends MyLikeData> getData() {
        return data;
    }

    public void setData(Collection<? extends MyLikeData> data) {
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
     * Part of the server data: my like.
     */
    public static class MyLikeData implements Serializable {
    }
}
