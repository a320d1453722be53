/*
 * Wraps an info-flow page response whose BaseEntity payload is DataEntity. DataEntity inherits the
 * head, top and feed lists and the ext slot from ModulePageData and fixes that slot to ExtEntity.
 * It adds the paging fields a caller reads before asking for the next page, and hasModuleData to
 * tell whether there is anything to show. ExtEntity and its nested Tabs and TopicEntity are plain
 * beans that fastjson fills through setters.
 */
package com.qianfanyun.base.entity.infoflowmodule.base;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.infoflowmodule.HomeColumnForumExt;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowForumExtEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of an info-flow page: the module items of its head, top and feed parts, the page
 * extras and the paging cursor, parsed by fastjson.
 */
public class ModuleDataEntity extends BaseEntity<ModuleDataEntity.DataEntity> {
    /**
     * One page of module items.
     */
    public static class DataEntity extends ModulePageData<DataEntity.ExtEntity> {
        /**
         * Stays 0 when the key is absent, so a page without a cursor looks the same as a page
         * asking for index 0.
         */
        private int cursor;
        /**
         * Kept apart from cursor: the two bind to different keys and neither setter touches the
         * other, so a caller must read the one that matches how its list is paged.
         */
        private String cursors;
        /**
         * Held as a String, not a number, so any arithmetic on it needs parsing by the caller.
         */
        private String like_num;

        /** The next page index, for lists paged by number. */
        public int getCursor() {
            return cursor;
        }

        public void setCursor(int cursor) {
            this.cursor = cursor;
        }

        /** The opaque cursor of the next page, for lists paged by cursor. */
        public String getCursors() {
            return cursors;
        }

        public void setCursors(String cursors) {
            this.cursors = cursors;
        }

        public String getLike_num() {
            return like_num;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }

        /** Whether any of head, top and feed holds an item. */
        public boolean hasModuleData() {
            // Reads each list once through the inherited getters; any of them may be null when its
            // key was absent, so each is null-checked before isEmpty.
            List<ModuleItemEntity> head = getHead();
            List<ModuleItemEntity> top = getTop();
            List<ModuleItemEntity> feed = getFeed();
            // Short-circuits on the first non-empty list. Example: head null, top empty and feed
            // with one item give false, false, true, so the page counts as having data; all three
            // null or empty give false.
            return (head != null && !head.isEmpty()) || (top != null && !top.isEmpty())
            || (feed != null && !feed.isEmpty());
        }

        /**
         * Page extras: forum or topic header, share content and tabs.
         */
        public static class ExtEntity implements Serializable {
            /**
             * forum and forumInfo are two separate header types bound from different keys; nothing
             * here copies one into the other.
             */
            private InfoFlowForumExtEntity forum;
            private HomeColumnForumExt forumInfo;
            private List<ModuleItemEntity> hot_reply;
            /**
             * Serializing an ExtEntity also serializes each object it refers to, so every nested
             * type here must itself be Serializable at runtime or writeObject throws
             * NotSerializableException.
             */
            private ForumPlateShareEntity share;
            private String tag_name;
            private TopicEntity topic;
            /**
             * tab_id and tabid are distinct fields bound from distinct keys; setting one leaves
             * the other unchanged, and both default to 0.
             */
            private int tab_id;
            private int tabid;
            private List<Tabs> tabs;
            /** Where a list paged by year and post ends (a user's album): the next page starts below it. */
            private String last_year;
            /**
             * A long, wider than the int ids elsewhere in this file; it reads 0 when the key is
             * absent.
             */
            private long last_side_id;
            /**
             * Also a long that reads 0 when absent, so an absent value and a sent 0 look the same.
             */
            private long last_post_id;

            public InfoFlowForumExtEntity getForum() {
                return forum;
            }

            public void setForum(InfoFlowForumExtEntity forum) {
                this.forum = forum;
            }

            public HomeColumnForumExt getForumInfo() {
                return forumInfo;
            }

            public void setForumInfo(HomeColumnForumExt forumInfo) {
                this.forumInfo = forumInfo;
            }

            public List<ModuleItemEntity> getHot_reply() {
                return hot_reply;
            }

            public void setHot_reply(List<ModuleItemEntity> hot_reply) {
                this.hot_reply = hot_reply;
            }

            public ForumPlateShareEntity getShare() {
                return share;
            }

            public void setShare(ForumPlateShareEntity share) {
                this.share = share;
            }

            public String getTag_name() {
                return tag_name;
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }

            public TopicEntity getTopic() {
                return topic;
            }

            public void setTopic(TopicEntity topic) {
                this.topic = topic;
            }

            public int getTab_id() {
                return tab_id;
            }

            public void setTab_id(int tab_id) {
                this.tab_id = tab_id;
            }

            /** The tab to open first. */
            public int getTabid() {
                return tabid;
            }

            public void setTabid(int tabid) {
                this.tabid = tabid;
            }

            public List<Tabs> getTabs() {
                return tabs;
            }

            public void setTabs(List<Tabs> tabs) {
                this.tabs = tabs;
            }

            public String getLast_year() {
                return last_year;
            }

            public void setLast_year(String last_year) {
                this.last_year = last_year;
            }

            public long getLast_side_id() {
                return last_side_id;
            }

            public void setLast_side_id(long last_side_id) {
                this.last_side_id = last_side_id;
            }

            public long getLast_post_id() {
                return last_post_id;
            }

            public void setLast_post_id(long last_post_id) {
                this.last_post_id = last_post_id;
            }

            /**
             * One tab of a forum page.
             */
            public static class Tabs implements Serializable {
                private int tab_id;
                private String tab_name;

                public int getTab_id() {
                    return tab_id;
                }

                public void setTab_id(int tab_id) {
                    this.tab_id = tab_id;
                }

                public String getTab_name() {
                    return tab_name;
                }

                public void setTab_name(String tab_name) {
                    this.tab_name = tab_name;
                }
            }

            /**
             * The topic a topic page shows in its header.
             */
            public static class TopicEntity implements Serializable {
                private int id;
                private String name;
                private String icon;
                /**
                 * An int flag that reads 0 when absent; it shares its name with a field of
                 * HomeColumnForumExt, but nothing links the two.
                 */
                private int show_entrance;
                /**
                 * Returned exactly as bound; nothing here parses it as a number.
                 */
                private String join_img_numStr;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public int getShow_entrance() {
                    return show_entrance;
                }

                public void setShow_entrance(int show_entrance) {
                    this.show_entrance = show_entrance;
                }

                public String getJoin_img_numStr() {
                    return join_img_numStr;
                }

                public void setJoin_img_numStr(String join_img_numStr) {
                    this.join_img_numStr = join_img_numStr;
                }
            }
        }
    }
}
