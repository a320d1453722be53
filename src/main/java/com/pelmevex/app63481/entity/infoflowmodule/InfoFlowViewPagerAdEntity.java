package com.pelmevex.app63481.entity.infoflowmodule;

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
    public static class Item implements Serializable {
        /** Set once the item's impression was reported; not part of the server data. */
        public transient boolean hasPv;
        private int advert_show;
        private String direct;
        private String id;
        private String image;
        private String need_login;
        private String title;

        public int getAdvert_show() {
            return advert_show;
        }

        public void setAdvert_show(int advert_show) {
            this.advert_show = advert_show;
        }

        public String getDirect() {
            return direct;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getNeed_login() {
            return need_login;
        }

        public void setNeed_login(String need_login) {
            this.need_login = need_login;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
