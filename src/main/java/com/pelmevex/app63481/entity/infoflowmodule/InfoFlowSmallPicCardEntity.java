/*
 * Holds one small-picture card module as fastjson fills it: a title and whether it shows, a
 * description with its own status and link, a style string, and the items. It stands alone rather
 * than extending ModuleItemBaseData, yet carries the same header keys plus desc_direct and style.
 */
package com.pelmevex.app63481.entity.infoflowmodule;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of info flow small pic card, parsed by fastjson.
 */
public class InfoFlowSmallPicCardEntity implements Serializable {
    private String desc_content;
    private String desc_direct;
    /**
     * These ints read 0 when the key is absent, so a missing key and an explicit 0 look the same.
     */
    private int desc_status;
    /**
     * Items stay raw JSONObjects, so each item's keys are read wherever the list is used. The list
     * is null when the key is missing.
     */
    private List<JSONObject> items;
    private int show_title;
    private String style;
    private String title;

    public String getDesc_content() {
        return desc_content;
    }

    public void setDesc_content(String desc_content) {
        this.desc_content = desc_content;
    }

    public String getDesc_direct() {
        return desc_direct;
    }

    public void setDesc_direct(String desc_direct) {
        this.desc_direct = desc_direct;
    }

    public int getDesc_status() {
        return desc_status;
    }

    public void setDesc_status(int desc_status) {
        this.desc_status = desc_status;
    }

    public List<JSONObject> getItems() {
        return items;
    }

    public void setItems(List<JSONObject> items) {
        this.items = items;
    }

    public int getShow_title() {
        return show_title;
    }

    public void setShow_title(int show_title) {
        this.show_title = show_title;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
