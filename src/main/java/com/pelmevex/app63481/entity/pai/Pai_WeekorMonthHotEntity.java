package com.pelmevex.app63481.entity.pai;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of pai weekor month hot, parsed by fastjson.
 */
public class Pai_WeekorMonthHotEntity implements Serializable {
    private List<DataEntity> data;
    private int ret;
    private String text;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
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
    }
}
