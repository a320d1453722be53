/*
 * Describes a topic in the info flow by int id, name and an int num. The class has only accessors.
 */
package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

/**
 * Server data of info flow topic, parsed by fastjson.
 */
public class InfoFlowTopicEntity implements Serializable {
    private int id;
    private String name;
    /**
     * Defaults to 0 when the key is missing.
     */
    private int num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
