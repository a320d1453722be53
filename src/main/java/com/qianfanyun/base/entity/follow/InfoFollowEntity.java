package com.qianfanyun.base.entity.follow;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Server data of info follow, parsed by fastjson.
 */
public class InfoFollowEntity implements Serializable {
    private int is_like;

    public int getIs_like() {
        return is_like;
    }

    /** Records a like (1) or unlike (0) by the viewer. */
    @JSONField(name = "is_like")
    public void set_like(int isLike) {
        this.is_like = isLike;
    }

    private String like_num;

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }
}
