/*
 * Describes one pai reply: text content, attachments as plain strings, an int id, a reply count as
 * text and a list of child replies of the same type. It forms a tree of replies with only
 * accessors.
 */
package com.qianfanyun.base.entity.pai.newpai;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of pai reply, parsed by fastjson.
 */
public class PaiReplyEntity implements Serializable {
    /**
     * Attachments are kept as plain strings, not objects.
     */
    private List<String> attaches;
    private String content;
    private int id;
    /**
     * Each child is another PaiReplyEntity, so the replies can nest to any depth. Code that walks
     * them should handle a null items list at each level.
     */
    private List<PaiReplyEntity> items;
    /**
     * Stored as a String, so counting needs parsing. It is not derived from items.size().
     */
    private String reply_num;

    public List<String> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<String> attaches) {
        this.attaches = attaches;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<PaiReplyEntity> getItems() {
        return items;
    }

    public void setItems(List<PaiReplyEntity> items) {
        this.items = items;
    }

    public String getReply_num() {
        return reply_num;
    }

    public void setReply_num(String reply_num) {
        this.reply_num = reply_num;
    }
}
