/*
 * Holds one page response as fastjson builds it. The top-level data object carries follow and
 * blacklist flags, identity fields, the head and top module lists and an ext object. ExtItemEntity
 * holds the page extras, with nested types for the user, the share content and the tab list.
 * Getters return exactly what the setters stored; nothing is validated or derived, and the only
 * order needed is parse before read.
 */
package com.qianfanyun.base.entity.my;

import com.qianfanyun.base.entity.PrivacyEntity;
import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of company activity, parsed by fastjson.
 */
public class CompanyActivityEntity implements Serializable {
    /**
     * Null when the response has no data key, so callers check it before reading any flag.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Part of the server data: data.
     */
    public static class DataEntity implements Serializable {
        /**
         * Field declarations sit between the accessors here; fastjson binds by property name, so
         * their position has no effect on parsing or serialization.
         */
        private int is_be_followed;

        public int getIs_be_followed() {
            return is_be_followed;
        }

        public void setIs_be_followed(int is_be_followed) {
            this.is_be_followed = is_be_followed;
        }

        /**
         * DataEntity and ExtItemEntity each have their own in_blacklist, is_follow and
         * is_be_followed; they bind from keys at different levels of the JSON and nothing here
         * keeps them equal, so a caller must choose which copy to read.
         */
        private int in_blacklist;

        public int getIn_blacklist() {
            return in_blacklist;
        }

        public void setIn_blacklist(int in_blacklist) {
            this.in_blacklist = in_blacklist;
        }

        private int is_follow;

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        private String username;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        private int user_id;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        /**
         * top and head use the same module item type as ModulePageData, but DataEntity does not
         * extend ModulePageData, so it has no feed list and no hasModuleData; each list is null
         * when its key is absent.
         */
        private List<ModuleItemEntity> top;

        public List<ModuleItemEntity> getTop() {
            return top;
        }

        public void setTop(List<ModuleItemEntity> top) {
            this.top = top;
        }

        private List<ModuleItemEntity> head;

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public void setHead(List<ModuleItemEntity> head) {
            this.head = head;
        }

        /**
         * Null when absent; every ext flag below is then unreachable rather than 0.
         */
        private ExtItemEntity ext;

        public ExtItemEntity getExt() {
            return ext;
        }

        public void setExt(ExtItemEntity ext) {
            this.ext = ext;
        }
    }

    /**
     * Part of the server data: ext item.
     */
    public static class ExtItemEntity implements Serializable {
        /**
         * Int flags throughout ExtItemEntity read 0 when their key is absent, so a missing flag
         * and a sent 0 cannot be told apart.
         */
        private int is_logoff;

        public int getIs_logoff() {
            return is_logoff;
        }

        public void setIs_logoff(int is_logoff) {
            this.is_logoff = is_logoff;
        }

        private int in_blacklist;

        public int getIn_blacklist() {
            return in_blacklist;
        }

        public void setIn_blacklist(int in_blacklist) {
            this.in_blacklist = in_blacklist;
        }

        /**
         * Written as ExtItemEntity.ShareBean, though the nested name alone would resolve inside
         * this class; both name the same type.
         */
        private ExtItemEntity.ShareBean share;

        public ExtItemEntity.ShareBean getShare() {
            return share;
        }

        public void setShare(ExtItemEntity.ShareBean share) {
            this.share = share;
        }

        /**
         * Bound from a nested JSON object; for this bean to serialize, PrivacyEntity must itself
         * be Serializable at runtime.
         */
        private PrivacyEntity home_page_privacy;

        public PrivacyEntity getHome_page_privacy() {
            return home_page_privacy;
        }

        public void setHome_page_privacy(PrivacyEntity home_page_privacy) {
            this.home_page_privacy = home_page_privacy;
        }

        private int is_join_meet;

        public int getIs_join_meet() {
            return is_join_meet;
        }

        public void setIs_join_meet(int is_join_meet) {
            this.is_join_meet = is_join_meet;
        }

        private String remark_name;

        public String getRemark_name() {
            return remark_name;
        }

        public void setRemark_name(String remark_name) {
            this.remark_name = remark_name;
        }

        private int is_user;

        public int getIs_user() {
            return is_user;
        }

        public void setIs_user(int is_user) {
            this.is_user = is_user;
        }

        private int is_service_account;

        public int getIs_service_account() {
            return is_service_account;
        }

        public void setIs_service_account(int is_service_account) {
            this.is_service_account = is_service_account;
        }

        private int is_be_followed;

        public int getIs_be_followed() {
            return is_be_followed;
        }

        public void setIs_be_followed(int is_be_followed) {
            this.is_be_followed = is_be_followed;
        }

        private int is_follow;

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        /**
         * Null when absent; the setter keeps the caller's list, so later changes to that list show
         * through getTabs.
         */
        private List<ExtItemEntity.TabsBean> tabs;

        public List<ExtItemEntity.TabsBean> getTabs() {
            return tabs;
        }

        public void setTabs(List<ExtItemEntity.TabsBean> tabs) {
            this.tabs = tabs;
        }

        /**
         * Separate from in_blacklist; neither setter updates the other.
         */
        private int in_her_blacklist;

        public int getIn_her_blacklist() {
            return in_her_blacklist;
        }

        public void setIn_her_blacklist(int in_her_blacklist) {
            this.in_her_blacklist = in_her_blacklist;
        }

        /**
         * Part of the server data: UserInfo.
         */
        public static class UserInfo implements Serializable {
            private String username;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            private int user_id;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            private String avatar;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            /**
             * Kept as a String, with no format check here.
             */
            private String hx_id;

            public String getHx_id() {
                return hx_id;
            }

            public void setHx_id(String hx_id) {
                this.hx_id = hx_id;
            }
        }

        /**
         * Declared after the nested UserInfo class, which has no effect on binding; user is null
         * when its key is absent.
         */
        private ExtItemEntity.UserInfo user;

        public ExtItemEntity.UserInfo getUser() {
            return user;
        }

        public void setUser(ExtItemEntity.UserInfo user) {
            this.user = user;
        }

        /**
         * Part of the server data: ShareBean.
         */
        public static class ShareBean implements Serializable {
            /**
             * Five strings bound as sent; any of them may be null when its key is absent, and no
             * field is checked or combined.
             */
            private String direct;

            public String getDirect() {
                return direct;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }

            private String pic;

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Part of the server data: TabsBean.
         */
        public static class TabsBean implements Serializable {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * An int that reads 0 when absent; this class does not map it to any behavior.
             */
            private int type;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
