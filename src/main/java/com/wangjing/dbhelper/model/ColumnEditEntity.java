package com.wangjing.dbhelper.model;

import com.qianfanyun.base.entity.channel.ChannelAuthEntity;

import java.io.Serializable;

/**
 * A home column (tab) as the server sends it for the column editor and a channel's tabs: id, name,
 * target URL, the view show type that picks its page, its auth (tag) and the uid it subscribes to.
 */
public class ColumnEditEntity implements Serializable {
    private int col_id;
    private String col_name;
    private String col_url;
    private int view_show_type;
    private ChannelAuthEntity auth;
    private String subscribe_uid;

    public int getView_show_type() {
        return view_show_type;
    }

    public void setView_show_type(int view_show_type) {
        this.view_show_type = view_show_type;
    }

    public ChannelAuthEntity getAuth() {
        return auth;
    }

    public void setAuth(ChannelAuthEntity auth) {
        this.auth = auth;
    }

    public String getSubscribe_uid() {
        return subscribe_uid;
    }

    public void setSubscribe_uid(String subscribe_uid) {
        this.subscribe_uid = subscribe_uid;
    }

    public int getCol_id() {
        return col_id;
    }

    public void setCol_id(int col_id) {
        this.col_id = col_id;
    }

    public String getCol_name() {
        return col_name;
    }

    public void setCol_name(String col_name) {
        this.col_name = col_name;
    }

    public String getCol_url() {
        return col_url;
    }

    public void setCol_url(String col_url) {
        this.col_url = col_url;
    }
}
