/*
 * Serializable wrapper around a list of ChatRecentlyEntity items, so the whole list can be passed
 * around as one object.
 */
package com.pelmevex.app63481.entity.my;

import com.pelmevex.app63481.entity.chat.ChatRecentlyEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：最近联系人列表model
 */
public class ChatRecentlysEntity implements Serializable {
    private static final long serialVersionUID = -1503426831158989260L;
    private List<ChatRecentlyEntity> list;

    /**
     * Keeps the caller's list reference itself, so later changes made through that list show up
     * here too.
     */
    public ChatRecentlysEntity(List<ChatRecentlyEntity> list) {
        this.list=list;
    }

    public List<ChatRecentlyEntity> getList() {
        return list;
    }

    public void setList(List<ChatRecentlyEntity> list) {
        this.list = list;
    }
}
