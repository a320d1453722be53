/*
 * Response envelope for a fuzzy search whose data is a plain list of strings, returned as is by
 * getData and null until set.
 */
package com.pelmevex.app63481.classify.entity;

import java.util.List;

public class FuzzySearchEntity {
    public List<String> data;
    public int ret;
    public String text;

    public List<String> getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }
}
