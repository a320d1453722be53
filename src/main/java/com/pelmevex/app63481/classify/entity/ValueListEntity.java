/*
 * Generic pair of a display name and a list of values, used by VarInListEntity with AttachesEntity
 * for images and String for tags.
 */
package com.pelmevex.app63481.classify.entity;

import java.util.List;

public class ValueListEntity<T> {
    public String name;
    public List<T> val;

    public String getName() {
        return name;
    }

    public List<T> getVal() {
        return val;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVal(List<T> val) {
        this.val = val;
    }
}
