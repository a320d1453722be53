package com.qianfanyun.base.entity.infoflowmodule.base;

import java.io.Serializable;

/**
 * One module of an info-flow page, parsed by fastjson: its module type, whether a divider line
 * follows it, and its data, which stays raw JSON until the adapter for the type parses it.
 */
public class ModuleItemEntity implements Serializable {
    private int type;
    private int line;
    private Object data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
