package com.pelmevex.app63481.entity.infoflowmodule;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of info flow stick top, parsed by fastjson: its pinned items, each a module item.
 */
public class InfoFlowStickTopEntity implements Serializable {
    private String id;
    private List<ModuleItemEntity> items;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<ModuleItemEntity> getItems() {
        return items;
    }

    public void setItems(List<ModuleItemEntity> items) {
        this.items = items;
    }
}
