package com.pelmevex.app63481.entity.infoflowmodule;

import com.pelmevex.app63481.entity.infoflowmodule.base.ModuleLinkData;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of info flow view pager ad, parsed by fastjson.
 */
public class InfoFlowViewPagerAdEntity implements Serializable {
    private List<Item> items;
    private int type;

    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Part of the server data: item.
     */
    public static class Item extends ModuleLinkData {
        /** Set once the item's impression was reported; not part of the server data. */
        public transient boolean hasPv;
        private int advert_show;
        private String image;

        public int getAdvert_show() {
            return advert_show;
        }

        public void setAdvert_show(int advert_show) {
            this.advert_show = advert_show;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

    }
}
