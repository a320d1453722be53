package com.pelmevex.app63481.entity.forum;

import com.qianfanyun.base.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of forum result, parsed by fastjson.
 */
public class ForumResultEntity extends BaseEntity<ForumResultEntity.DataEntity> {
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
