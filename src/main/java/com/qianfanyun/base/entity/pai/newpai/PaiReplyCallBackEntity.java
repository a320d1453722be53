/*
 * Describes the reply to a pai post. It holds the new reply, nested one level down inside
 * ReplyEntity.data, and an updated reply count kept as text. The class has only accessors.
 */
package com.qianfanyun.base.entity.pai.newpai;

import java.io.Serializable;

/**
 * Server data of pai reply call back, parsed by fastjson.
 */
public class PaiReplyCallBackEntity implements Serializable {
    /**
     * Reaching the reply means going through two levels, getReply().getData(), and either level
     * may be null.
     */
    private ReplyEntity reply;
    /**
     * A String here, unlike the int reply_num in PaiNewDetailEntity.
     */
    private String reply_num;

    public ReplyEntity getReply() {
        return reply;
    }

    public void setReply(ReplyEntity reply) {
        this.reply = reply;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }

    /**
     * Part of the server data: reply.
     */
    public static class ReplyEntity implements Serializable {
        private PaiReplyEntity data;

        public PaiReplyEntity getData() {
            return data;
        }

        public void setData(PaiReplyEntity data) {
            this.data = data;
        }
    }
}
