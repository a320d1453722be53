package com.pelmevex.app63481.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of info flow hot video, parsed by fastjson.
 */
public class InfoFlowHotVideoEntity implements Serializable {
    public String desc_content;
    public int desc_status;
    public String direct;
    public List<ItemsBean> items;
    public int show_title;
    public String title;

    /**
     * Part of the server data: items.
     */
    public static class ItemsBean implements Serializable {
        public String sid;

        public String direct;

        public String cover;

        public String content;

        public String like_num;
    }
}
