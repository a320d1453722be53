package com.pelmevex.app63481.entity;

import com.qianfanyun.base.entity.BaseEntity;

import java.io.Serializable;

/**
 * The server's plain answer to an action (reply, follow, like...): ret, text and, where the
 * action created something, its id, parsed by fastjson.
 */
public class SimpleReplyEntity extends BaseEntity<SimpleReplyEntity.DataEntity> {
    /**
     * What the action created.
     */
    public static class DataEntity implements Serializable {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
