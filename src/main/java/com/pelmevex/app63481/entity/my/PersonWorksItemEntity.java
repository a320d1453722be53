/*
 * Describes a works section of a profile: a title, display flags, a description with its direct
 * target, a list of NumsEntity counters, and an untyped items list. Each counter has its own
 * title, sub_title, direct key, mark text and flag, icon and num. Every accessor passes values
 * through unchanged.
 */
package com.pelmevex.app63481.entity.my;

import java.util.List;

public class PersonWorksItemEntity {


    /**
     * title : 作品
     * show_title : 0
     * desc_status : 1
     * desc_content : 视频合集、文字著作、科目一考试中
     * desc_direct : 0
     * nums : [{"title":"关注","sub_title":"1","direct":"curr_private_follows","mark_test":"开","mark_show":1,"icon":"static/image/topic/default-icon.png"},{"title":"微信","sub_title":"3","direct":"curr_private_picture","mark_test":"开","mark_show":1,"icon":"static/image/topic/default-icon.png"},{"title":"积分","sub_title":"5","direct":"curr_private_picture","mark_test":"开","mark_show":1,"icon":"static/image/topic/default-icon.png"}]
     * items : []
     */

    private String title;
    /**
     * show_title is a String here, although the sample shows 0 and other entities use an int for
     * this key.
     */
    private String show_title;
    /**
     * desc_status is an int that reads 0 when unset; the sample value is 1.
     */
    private int desc_status;
    private String desc_content;
    /**
     * desc_direct is text, even though the sample value is 0.
     */
    private String desc_direct;
    /**
     * Per the sample, each counter has a title, a count in sub_title as text, a direct key such as
     * curr_private_follows, a mark text and flag, and an icon path.
     */
    private List<NumsEntity> nums;
    /**
     * items is List<Object> and empty in the sample, so its entries have no fixed type.
     */
    private List<Object> items;
    /**
     * sub_title does not appear in the sample block; it is a separate top-level string.
     */
    private String sub_title;

    public String getDesc_content() {
        return desc_content;
    }

    public String getDesc_direct() {
        return desc_direct;
    }

    public int getDesc_status() {
        return desc_status;
    }

    public List<Object> getItems() {
        return items;
    }

    public List<NumsEntity> getNums() {
        return nums;
    }

    public String getShow_title() {
        return show_title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTitle() {
        return title;
    }

    public void setDesc_content(String desc_content) {
        this.desc_content = desc_content;
    }

    public void setDesc_direct(String desc_direct) {
        this.desc_direct = desc_direct;
    }

    public void setDesc_status(int desc_status) {
        this.desc_status = desc_status;
    }

    public void setItems(List<Object> items) {
        this.items = items;
    }

    public void setNums(List<NumsEntity> nums) {
        this.nums = nums;
    }

    public void setShow_title(String show_title) {
        this.show_title = show_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * NumsEntity is an inner class, not a static one, so every instance needs an enclosing
     * PersonWorksItemEntity. Outside the outer class it can only be created as outer.new
     * NumsEntity().
     */
    public class NumsEntity {
        /**
         * title : 关注
         * sub_title : 1
         * direct : curr_private_follows
         * mark_test : 开
         * mark_show : 1
         * icon : static/image/topic/default-icon.png
         */

        private String title;
        private String sub_title;
        private String direct;
        private String mark_test;
        /**
         * mark_show is an int flag that sits beside the mark_test text. In the sample it is 1,
         * with the text set.
         */
        private int mark_show;
        private String icon;
        /**
         * num is not in the sample block, where the count is carried in sub_title instead.
         */
        private String num;

        public String getDirect() {
            return direct;
        }

        public String getIcon() {
            return icon;
        }

        public int getMark_show() {
            return mark_show;
        }

        public String getMark_test() {
            return mark_test;
        }

        public String getNum() {
            return num;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getTitle() {
            return title;
        }

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setMark_show(int mark_show) {
            this.mark_show = mark_show;
        }

        public void setMark_test(String mark_test) {
            this.mark_test = mark_test;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
