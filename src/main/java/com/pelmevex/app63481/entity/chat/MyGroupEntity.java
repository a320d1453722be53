/*
 * Holds an int ret, a String text and a MyGroupList payload of MyGroupData records for groups with
 * cover, desc, eid, gid, im_group_id, name and status. Here the outer getText also defaults to an
 * empty string, the list is created on first read, and most nested string getters replace null
 * with "".
 */
package com.pelmevex.app63481.entity.chat;

import java.util.ArrayList;
import java.util.List;

public class MyGroupEntity {
    private MyGroupList data;
    private int ret;
    private String text;

    public MyGroupList getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text != null ? text : "";
    }

    public void setData(MyGroupList data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class MyGroupList {
        private List<MyGroupData> list;

        public List<MyGroupData> getList() {
            // A null list is replaced by a stored empty ArrayList, so callers always receive a
            // non-null list and additions to it persist in this object.
            if (list == null) list = new ArrayList<>();
            return list;
        }

        public void setList(List<MyGroupData> list) {
            this.list = list;
        }

        /**
         * Declared as an inner class rather than a static one, so each instance is bound to an
         * enclosing MyGroupList and can only be created through one, for example list.new
         * MyGroupData().
         */
        public class MyGroupData {
            private String cover;
            private String desc;
            private String eid;
            private int gid;
            private String im_group_id;
            private String name;
            private int status;

            public String getCover() {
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
                // No empty-string default here; returns null if the field was never set.
                return im_group_id;
            }

            public String getName() {
                return name != null ? name : "";
            }

            public int getStatus() {
                return status;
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

            public void setName(String name) {
                this.name = name;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
