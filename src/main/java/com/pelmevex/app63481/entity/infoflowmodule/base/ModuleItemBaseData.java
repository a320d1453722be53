package com.pelmevex.app63481.entity.infoflowmodule.base;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of a titled module with a list of items, parsed by fastjson: the module header
 * (title, whether it shows, description and its link) and the items of type T.
 */
public class ModuleItemBaseData<T> implements Serializable {
    private String title;
    private int show_title;
    private int desc_status;
    private String desc_content;
    private String direct;
    private List<T> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getShow_title() {
        return show_title;
    }

    public void setShow_title(int show_title) {
        this.show_title = show_title;
    }

    public int getDesc_status() {
        return desc_status;
    }

    public void setDesc_status(int desc_status) {
        this.desc_status = desc_status;
    }

    public String getDesc_content() {
        return desc_content;
    }

    public void setDesc_content(String desc_content) {
        this.desc_content = desc_content;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }
}
