/*
 * Describes a notice with a title and description, labels for a left and a right button, a link,
 * and a level number, level name and rank. Fastjson sets all of these, and callers read them
 * through plain getters.
 */
package com.qianfanyun.base.entity.gold;

import java.io.Serializable;

/**
 * Server data of affair, parsed by fastjson.
 */
public class AffairEntity implements Serializable {
    /**
     * Either button label may be null; the class fills in no default text.
     */
    private String btn_left_text;
    private String btn_right_text;
    private String desc;
    /**
     * level and rank are ints defaulting to 0; levelname is the matching text kept separately,
     * with no check that level and levelname agree.
     */
    private int level;
    private String levelname;
    /**
     * A plain string; nothing here validates it as a url.
     */
    private String link;
    private int rank;
    private String title;

    public String getBtn_left_text() {
        return btn_left_text;
    }

    public void setBtn_left_text(String btn_left_text) {
        this.btn_left_text = btn_left_text;
    }

    public String getBtn_right_text() {
        return btn_right_text;
    }

    public void setBtn_right_text(String btn_right_text) {
        this.btn_right_text = btn_right_text;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelname() {
        return levelname;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
