package com.pelmevex.app63481.entity;

import java.util.List;

/**
 * A selectable entry of a classify filter: an id and name, the sort it belongs to, its child
 * entries and its selected state. Only multi-select sorts allow more than one pick.
 */
public abstract class SelectableEntity {

    public abstract int getId();

    public abstract String getItemName();

    public abstract String getSortTitle();

    public abstract String getSortKey();

    public abstract List getChildList();

    public abstract int getSelecteStatus();

    public abstract void setSelecteStatus(int status);

    /** Single choice unless a subclass says otherwise. */
    public boolean isCanMulSelect() {
        return false;
    }
}
