package com.pelmevex.app63481.entity.live;

import com.pelmevex.app63481.entity.common.CommonUserEntity;

import java.io.Serializable;

/**
 * A live as its viewer sees it (live/view): its host, whether it has ended, how many watched it and
 * whether the viewer follows the host.
 */
public class LookLiveEntity implements Serializable {
    private int id;
    private int is_end;
    private int look_num;
    private int is_follow;
    private CommonUserEntity user;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_end() {
        return is_end;
    }

    public void setIs_end(int is_end) {
        this.is_end = is_end;
    }

    public int getLook_num() {
        return look_num;
    }

    public void setLook_num(int look_num) {
        this.look_num = look_num;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public CommonUserEntity getUser() {
        return user;
    }

    public void setUser(CommonUserEntity user) {
        this.user = user;
    }
}
