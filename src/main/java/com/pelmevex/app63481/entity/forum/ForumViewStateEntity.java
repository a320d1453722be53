package com.pelmevex.app63481.entity.forum;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;

/**
 * A stored record of how far a post page was scrolled, kept with ActiveAndroid: the thread id,
 * the kind of page and the scroll offset (ForumViewStateService reads and writes it by tid).
 */
public class ForumViewStateEntity extends Model {
    @Column(name = "tid")
    private int tid;
    @Column(name = "type")
    private int type;
    @Column(name = "scrollY")
    private int scrollY;

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getScrollY() {
        return scrollY;
    }

    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }
}
