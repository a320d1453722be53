/*
 * Event carrying a forum filter choice: an action, a sort flag, a keyword, a label, a tag, a theme
 * type, a type, a list of sort entries and a raw data list. Only action, isSort and data have
 * setters here. Every other field is read-only in this class and keeps its Java default of null or
 * 0 unless set from outside it.
 */
package com.pelmevex.app63481.event.forum;

import com.pelmevex.app63481.entity.forum.ForumListActivityEntity;
import com.pelmevex.app63481.entity.forum.ThemeTypeEntity;

import java.util.List;

/**
 * EventBus event: filter.
 */
public class FilterEvent {
    public void setIsSort(int isSort) {
        this.isSort = isSort;
    }

    private String action;
    private int isSort;
    private String keyword;
    private int label;
    /**
     * Sort entries use the nested SortEntity type of the forum list activity entity.
     */
    private List<ForumListActivityEntity.DataEntity.SortEntity> sortList;
    private String tag;
    private ThemeTypeEntity themeType;
    private int type;
    /**
     * A raw List with no element type; it can be written here but not read back.
     */
    private List data;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getIsSort() {
        return isSort;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getLabel() {
        return label;
    }

    public List<ForumListActivityEntity.DataEntity.SortEntity> getSortList() {
        return sortList;
    }

    public String getTag() {
        return tag;
    }

    public ThemeTypeEntity getThemeType() {
        return themeType;
    }

    public int getType() {
        return type;
    }

    public void setData(List data) {
        this.data = data;
    }
}
