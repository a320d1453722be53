package com.pelmevex.app63481.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of info flow picture mix, parsed by fastjson.
 */
public class InfoFlowPictureMixEntity implements Serializable {
    private List<String> items;

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    /**
     * Part of the server data: items.
     */
    public static class ItemsBean implements Serializable {
    }
}
