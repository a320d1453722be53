package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;

/**
 * Server data of info flow pai (one post of the feed), parsed by fastjson.
 */
public class InfoFlowPaiEntity implements Serializable {
    /** The post's id (side id). */
    private int id;
    /** The author's uid. */
    private int user_id;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
