/*
 * One selectable choice in a filter: content is its display name, offset its id and selected its
 * status. The plain getters and setters and the SelectableEntity overrides read and write the same
 * three fields, and the group-level overrides return null.
 */
package com.pelmevex.app63481.classify.entity;

import com.pelmevex.app63481.entity.SelectableEntity;

import java.util.List;

public class FilterSelectedEntity extends SelectableEntity {
    public int offset;
    public String content;
    public int selected;

    public String getContent() {
        return content;
    }

    public int getOffset() {
        return offset;
    }

    @Override
    public int getSelecteStatus() {
        return selected;
    }

    public int getSelected() {
        return selected;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public void setSelecteStatus(int selected) {
        this.selected = selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public String getItemName() {
        return content;
    }

    /**
     * This has a side effect: an offset of 0 is rewritten to -1 in the field, so getId returns -1
     * and later getOffset calls also return -1; an offset of 3 is returned unchanged.
     */
    @Override
    public int getId() {
        if (offset == 0) {
            offset = -1;
        }
        return offset;
    }

    @Override
    public String getSortTitle() {
        return null;
    }

    @Override
    public String getSortKey() {
        return null;
    }

    @Override
    public List getChildList() {
        return null;
    }

}
