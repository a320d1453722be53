package com.pelmevex.app63481.classify.entity;

import java.io.Serializable;

/**
 * A child category of the classified-info home (id and name); passed in the CHILD_DATA extra.
 */
public class CategoryDetailEntity implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
