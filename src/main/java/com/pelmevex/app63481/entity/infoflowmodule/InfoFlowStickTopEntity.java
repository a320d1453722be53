package com.pelmevex.app63481.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of info flow stick top, parsed by fastjson.
 */
public class InfoFlowStickTopEntity implements Serializable {
    private String id;
    private List<String> items;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }
}
