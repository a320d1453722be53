/*
 * Carries one page of pay-list feed items, an ext user with a name and an icon, and an int cursor,
 * all inside DataEntity. Callers can call hasModuleData first instead of null-checking getFeed
 * themselves.
 */
package com.qianfanyun.base.entity.my;

import com.qianfanyun.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of pay list, parsed by fastjson.
 */
public class PayListEntity implements Serializable {
    /**
     * Part of the server data: data.
     */
    public static class DataEntity implements Serializable {
        /** Whether the page holds any item. */
        public boolean hasModuleData() {
            // Both a null feed and an empty feed give false. The null test comes first, so isEmpty
            // is never called on null.
            return feed != null && !feed.isEmpty();
        }

        private List<ModuleItemEntity> feed;

        public List<ModuleItemEntity> getFeed() {
            return feed;
        }

        public void setFeed(List<ModuleItemEntity> feed) {
            this.feed = feed;
        }

        /**
         * ext is a UserEntity holding only username and icon. It is null when the key is absent.
         */
        private DataEntity.UserEntity ext;

        public DataEntity.UserEntity getExt() {
            return ext;
        }

        public void setExt(DataEntity.UserEntity ext) {
            this.ext = ext;
        }

        /**
         * Part of the server data: UserEntity.
         */
        public static class UserEntity implements Serializable {
            private String username;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            private String icon;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }

        /**
         * Stored as received and 0 when the key is missing. Nothing in this class advances or
         * checks it.
         */
        private int cursor;

        public int getCursor() {
            return cursor;
        }

        public void setCursor(int cursor) {
            this.cursor = cursor;
        }
    }
}
