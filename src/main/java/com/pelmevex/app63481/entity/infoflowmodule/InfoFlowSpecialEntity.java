/*
 * Describes a special-topic module. It inherits id, title, direct and need_login from
 * ModuleLinkData, and adds a list of module items and a title tag given as text and a color
 * string.
 */
package com.pelmevex.app63481.entity.infoflowmodule;

import com.pelmevex.app63481.entity.infoflowmodule.base.ModuleLinkData;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

/**
 * Server data of info flow special, parsed by fastjson.
 */
public class InfoFlowSpecialEntity extends ModuleLinkData {
    private List<ModuleItemEntity> items;
    /**
     * The color is kept as the server's text; nothing here parses it.
     */
    private String title_tag_color;
    private String title_tag_text;

    public List<ModuleItemEntity> getItems() {
        return items;
    }

    public void setItems(List<ModuleItemEntity> items) {
        this.items = items;
    }

    public String getTitle_tag_color() {
        return title_tag_color;
    }

    public void setTitle_tag_color(String title_tag_color) {
        this.title_tag_color = title_tag_color;
    }

    public String getTitle_tag_text() {
        return title_tag_text;
    }

    public void setTitle_tag_text(String title_tag_text) {
        this.title_tag_text = title_tag_text;
    }
}
