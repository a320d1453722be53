/*
 * Carries one page of channel module data: three lists of module items (head, top and feed), two
 * cursor values and an ExtBean of display and sharing settings. hasModuleData tells whether any of
 * the three lists has at least one item, so callers can tell an empty page from one with content.
 * ExtBean holds the tab layout values, the tab list, share details, a floating button and
 * channel_tabs. ExtBean is Serializable while the outer class is not.
 */
package com.pelmevex.app63481.entity;

import com.qianfanyun.base.entity.FloatBtnEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.pelmevex.app63481.entity.column.HomeColumnsEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;
import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.io.Serializable;
import java.util.List;

public class ChannelModuleEntity {

    /**
     * cursor is an int and cursors a String; this class stores both as given and links neither to
     * the other.
     */
    private int cursor;
    private String cursors;
    private List<ModuleItemEntity> head;
    private List<ModuleItemEntity> top;
    private List<ModuleItemEntity> feed;

    private ExtBean ext;

    public int getCursor() {
        return cursor;
    }

    public String getCursors() {
        return cursors;
    }

    public ExtBean getExt() {
        return ext;
    }

    public List<ModuleItemEntity> getFeed() {
        return feed;
    }

    public List<ModuleItemEntity> getHead() {
        return head;
    }

    public List<ModuleItemEntity> getTop() {
        return top;
    }

    /**
     * 判断当前是否有模块数据
     */
    public boolean hasModuleData() {
        // Returns false only when top, head and feed are each null or empty, and a single item in
        // any one list gives true. For example, top empty, head null and feed with one entry gives
        // true.
        if (top == null || top.size() == 0) {
            if (head == null || head.size() == 0) {
                if (feed == null || feed.size() == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public void setCursors(String cursors) {
        this.cursors = cursors;
    }

    public void setExt(ExtBean ext) {
        this.ext = ext;
    }

    public void setFeed(List<ModuleItemEntity> feed) {
        this.feed = feed;
    }

    public void setHead(List<ModuleItemEntity> head) {
        this.head = head;
    }

    public void setTop(List<ModuleItemEntity> top) {
        this.top = top;
    }


    public static class ExtBean implements Serializable {
        /**
         * The field initializer sets 1, so an instance made through the default constructor reads
         * 1 until setContent_type changes it.
         */
        private int content_type = 1;//内容模式，默认1
        private String title;
        private String share_title;
        private String share_url;
        /**
         * share and share_model are both ForumPlateShareEntity with separate accessors, and this
         * class derives neither from the other.
         */
        private ForumPlateShareEntity share;
        private ForumPlateShareEntity share_model;
        private int tab_position;//菜单位置
        private int tab_align;//菜单样式
        private int tab_align_style;
        private List<ColumnEditEntity> tabs;
        private FloatBtnEntity float_btn;//悬浮窗按钮

        /**
         * Returns channel_tabs, which is declared at the end of the class; a method body may use a
         * field declared after it.
         */
        public HomeColumnsEntity getChannel_tabs() {
            return channel_tabs;
        }

        public int getContent_type() {
            return content_type;
        }

        public FloatBtnEntity getFloat_btn() {
            return float_btn;
        }

        public ForumPlateShareEntity getShare() {
            return share;
        }

        public ForumPlateShareEntity getShare_model() {
            return share_model;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public int getTab_align() {
            return tab_align;
        }

        public int getTab_align_style() {
            return tab_align_style;
        }

        public int getTab_position() {
            return tab_position;
        }

        public List<ColumnEditEntity> getTabs() {
            return tabs;
        }

        public String getTitle() {
            return title;
        }

        public void setChannel_tabs(HomeColumnsEntity channel_tabs) {
            this.channel_tabs = channel_tabs;
        }

        public void setContent_type(int content_type) {
            this.content_type = content_type;
        }

        public void setFloat_btn(FloatBtnEntity float_btn) {
            this.float_btn = float_btn;
        }

        public void setShare(ForumPlateShareEntity share) {
            this.share = share;
        }

        public void setShare_model(ForumPlateShareEntity share_model) {
            this.share_model = share_model;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setTab_align(int tab_align) {
            this.tab_align = tab_align;
        }

        public void setTab_align_style(int tab_align_style) {
            this.tab_align_style = tab_align_style;
        }

        public void setTab_position(int tab_position) {
            this.tab_position = tab_position;
        }

        public void setTabs(List<ColumnEditEntity> tabs) {
            this.tabs = tabs;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Declared after the accessors, and where it sits has no effect on behaviour; it is null
         * until setChannel_tabs is called.
         */
        private HomeColumnsEntity channel_tabs;

    }
}
