package com.pelmevex.app63481.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of info flow section recommend, parsed by fastjson.
 */
public class InfoFlowSectionRecommendEntity implements Serializable {
    private String desc_content;
    private String desc_status;
    private String direct;
    private List<String> items;
    private String show_title;
    private String title;

    public String getDesc_content() {
        return desc_content;
    }

    public void setDesc_content(String desc_content) {
        this.desc_content = desc_content;
    }

    public String getDesc_status() {
        return desc_status;
    }

    public void setDesc_status(String desc_status) {
        this.desc_status = desc_status;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public String getShow_title() {
        return show_title;
    }

    public void setShow_title(String show_title) {
        this.show_title = show_title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
