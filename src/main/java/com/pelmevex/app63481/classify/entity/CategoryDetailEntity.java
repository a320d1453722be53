package com.pelmevex.app63481.classify.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A category of the classified-info home (id, name, and a top category's children); the children are passed in the
 * CHILD_DATA extra.
 */
public class CategoryDetailEntity implements Serializable {
    private String id;
    private String name;
    private List<CategoryDetailEntity> children;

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

    public List<CategoryDetailEntity> getChildren() {
        return children;
    }

    public void setChildren(List<CategoryDetailEntity> children) {
        this.children = children;
    }
}
