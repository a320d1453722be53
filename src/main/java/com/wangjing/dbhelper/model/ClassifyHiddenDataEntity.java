package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * An extra (hidden) field of a classified-info publish form (server data): its name and type,
 * e.g. "tel" of type "account".
 */
public class ClassifyHiddenDataEntity implements Serializable {
    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
