/*
 * Holds an int ret, a String text and a list of InfoFlowNearByPeople entries from the imported
 * base package; getData returns null if no list was set, so callers must check it before
 * iterating.
 */
package com.pelmevex.app63481.entity.chat;

import com.qianfanyun.base.entity.chat.InfoFlowNearByPeople;

import java.util.List;

public class NearbyEntityData {
    private List<InfoFlowNearByPeople> data;
    private int ret;
    private String text;

    public List<InfoFlowNearByPeople> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(List<InfoFlowNearByPeople> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
