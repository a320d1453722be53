/*
 * A view history row stored through ActiveAndroid; @Column without a name maps each field to a
 * column named after the field.
 */
package com.pelmevex.app63481.entity;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;

/**
 * A stored record of view history item, kept with ActiveAndroid.
 */
public class ViewHistoryItemEntity extends Model {
    @Column
    private String content;
    /**
     * The primitive counts start at 0 until a setter is called.
     */
    @Column
    private int num_like;
    @Column
    private int num_replay;
    /**
     * side_id is a string while uid is an int; the stored column types follow these field types,
     * so changing one changes the column.
     */
    @Column
    private String side_id;
    @Column
    private int type;
    @Column
    private int uid;

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setNum_like(int num_like) {
        this.num_like = num_like;
    }

    public int getNum_like() {
        return num_like;
    }

    public void setNum_replay(int num_replay) {
        this.num_replay = num_replay;
    }

    public int getNum_replay() {
        return num_replay;
    }

    public void setSide_id(String side_id) {
        this.side_id = side_id;
    }

    public String getSide_id() {
        return side_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** The user who viewed the item. */
    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getUid() {
        return uid;
    }
}
