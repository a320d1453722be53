package com.pelmevex.app63481.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of info flow text grid, parsed by fastjson.
 */
public class InfoFlowTextGridEntity implements Serializable {
    public String desc_content;
    public String desc_direct;
    public int desc_status;
    public int item_per_row;
    public List<ItemsBean> items;
    public int show_title;
    public String title;

    /**
     * Part of the server data: items.
     */
    public static class ItemsBean implements Serializable {
        public String id;

        public String need_login;

        public String direct;

        public String desc;

        public String title;
    }
}
