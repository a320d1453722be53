/*
 * Holds an int ret, a String text and a GroupsList payload whose list contains GroupsData records,
 * each describing a group by cover, desc, eid, gid, im_group_id, is_max and name. GroupsList
 * creates its list the first time it is read, and most string getters of GroupsData fall back to
 * an empty string.
 */
package com.pelmevex.app63481.entity.chat;

import java.util.ArrayList;
import java.util.List;

public class GroupsEntity {
    private GroupsList data;
    private int ret;
    private String text;

    public GroupsList getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(GroupsList data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class GroupsList {
        private List<GroupsData> list;

        public List<GroupsData> getList() {
            // A null list is replaced by a new empty ArrayList that is stored in the field, so
            // this getter never returns null and items added to the returned list stay in this
            // object; a later setList(null) makes the next call create a fresh empty list.
            if (list == null) list = new ArrayList<>();
            return list;
        }

        public void setList(List<GroupsData> list) {
            this.list = list;
        }

        public static class GroupsData {
            private String cover;
            private String desc;
            private String eid;
            private int gid;
            private String im_group_id;
            private int is_max;
            private String name;

            public String getCover() {
                // Returns "" for null, as do getDesc, getEid and getName; getIm_group_id has no
                // such default and may return null.
                return cover != null ? cover : "";
            }

            public String getDesc() {
                return desc != null ? desc : "";
            }

            public String getEid() {
                return eid != null ? eid : "";
            }

            public int getGid() {
                return gid;
            }

            public String getIm_group_id() {
                return im_group_id;
            }

            public int getIs_max() {
                return is_max;
            }

            public String getName() {
                return name != null ? name : "";
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setEid(String eid) {
                this.eid = eid;
            }

            public void setGid(int gid) {
                this.gid = gid;
            }

            public void setIm_group_id(String im_group_id) {
                this.im_group_id = im_group_id;
            }

            public void setIs_max(int is_max) {
                this.is_max = is_max;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
