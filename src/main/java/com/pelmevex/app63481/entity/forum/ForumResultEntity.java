package com.pelmevex.app63481.entity.forum;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of forum result, parsed by fastjson.
 */
public class ForumResultEntity implements Serializable {
    private DataEntity data;
    private int ret;
    private String text;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Part of the server data: data.
     */
    public static class DataEntity implements Serializable {
        private List<ForumThreadEntity.ActiveuserEntity> activeuser;

        public List<ForumThreadEntity.ActiveuserEntity> getActiveuser() {
            return activeuser;
        }

        public void setActiveuser(List<ForumThreadEntity.ActiveuserEntity> activeuser) {
            this.activeuser = activeuser;
        }

        private List<ForumThreadEntity.MasterEntity> master;

        public List<ForumThreadEntity.MasterEntity> getMaster() {
            return master;
        }

        public void setMaster(List<ForumThreadEntity.MasterEntity> master) {
            this.master = master;
        }

        private ForumThreadEntity.ForumEntity forum;

        public ForumThreadEntity.ForumEntity getForum() {
            return forum;
        }

        public void setForum(ForumThreadEntity.ForumEntity forum) {
            this.forum = forum;
        }
    }

    /**
     * Part of the server data: forum thread.
     */
    public static class ForumThreadEntity implements Serializable {
        /**
         * Part of the server data: activeuser.
         */
        public static class ActiveuserEntity implements Serializable {
        }

        /**
         * Part of the server data: forum.
         */
        public static class ForumEntity implements Serializable {
        }

        /**
         * Part of the server data: master.
         */
        public static class MasterEntity implements Serializable {
        }
    }
}
