package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * A home column (tab) as the server sends it for the column editor: id, name and target URL.
 */
public class ColumnEditEntity implements Serializable {
    private int col_id;
    private String col_name;
    private String col_url;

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
