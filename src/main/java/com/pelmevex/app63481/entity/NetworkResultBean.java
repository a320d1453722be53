/*
 * Serializable pair of a title and an untyped Object param, both set by the constructor; callers
 * must cast param back to whatever type they stored in it.
 */
package com.pelmevex.app63481.entity;

import java.io.Serializable;

public class NetworkResultBean implements Serializable{
    private String title;
    private Object param;

    public NetworkResultBean(String title, Object param) {
        this.title = title;
        this.param = param;
    }

    public Object getParam() {
        return param;
    }

    public String getTitle() {
        return title;
    }

    public void setParam(Object param) {
        this.param = param;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
