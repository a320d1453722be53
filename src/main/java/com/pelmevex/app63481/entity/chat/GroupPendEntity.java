/*
 * Wraps an int ret, a String text and one GroupPendData record that describes a group by cover,
 * desc, eid, numeric gid, im_group_id, name, status and its own text. The outer getters return
 * fields unchanged, while most string getters of the nested record replace null with an empty
 * string.
 */
package com.pelmevex.app63481.entity.chat;

public class GroupPendEntity {
    private GroupPendData data;
    private int ret;
    private String text;

    public GroupPendData getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(GroupPendData data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Its text field is separate from the outer text; both are named text, but getText on each
     * object reads only its own field.
     */
    public static class GroupPendData {
        private String cover;
        private String desc;
        private String eid;
        private int gid;
        private String im_group_id;
        private String name;
        private int status;
        private String text;

        /**
         * Returns "" rather than null, so callers can use the value directly; desc, eid, name and
         * text follow the same rule.
         */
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

        /**
         * Unlike the other string getters, this one has no empty-string default and returns null
         * if the field was never set.
         */
        public String getIm_group_id() {
            return im_group_id;
        }

        public String getName() {
            return name != null ? name : "";
        }

        public int getStatus() {
            return status;
        }

        public String getText() {
            return text != null ? text : "";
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

        public void setText(String text) {
            this.text = text;
        }
    }
}
