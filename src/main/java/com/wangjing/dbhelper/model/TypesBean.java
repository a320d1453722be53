package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * A theme type of a forum (a category a post can be filed under), and whether it is selected in
 * the filter.
 */
public class TypesBean implements Serializable {
    private int typeid;
    private String typename;
    private boolean select;

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
