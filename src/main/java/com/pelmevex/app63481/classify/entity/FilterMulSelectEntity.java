/*
 * One filter group adapted to the SelectableEntity contract. The group-level overrides return
 * search_name as the title, field_id as a string key and choices as the child list. The item-level
 * overrides return fixed values: id 0, a null name and status 0, and the status setter ignores its
 * argument. searchmode decides whether several choices may be picked.
 */
package com.pelmevex.app63481.classify.entity;

import com.pelmevex.app63481.entity.SelectableEntity;

import java.util.List;

/**
 * Describe: 筛选的数组多类型类
 */
public class FilterMulSelectEntity extends SelectableEntity {
    public String search_name;
    public int field_id;
    public String type;//类型
    public String searchmode;//single单选, multiple多选
    public List<FilterSelectedEntity> choices;

    public List<FilterSelectedEntity> getChoices() {
        return choices;
    }

    public int getField_id() {
        return field_id;
    }

    public String getSearch_name() {
        return search_name;
    }

    public String getSearchmode() {
        return searchmode;
    }

    public String getType() {
        return type;
    }

    public void setChoices(List<FilterSelectedEntity> choices) {
        this.choices = choices;
    }

    public void setField_id(int field_id) {
        this.field_id = field_id;
    }

    public void setSearch_name(String search_name) {
        this.search_name = search_name;
    }

    public void setSearchmode(String searchmode) {
        this.searchmode = searchmode;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getSortTitle() {
        return this.search_name;
    }

    @Override
    public String getSortKey() {
        // For example, field_id 68 gives the key "68".
        return String.valueOf(field_id);
    }

    @Override
    public List getChildList() {
        return choices;
    }


    /**
     * "single" forces false and "multiple" forces true; null or any other text falls back to the
     * SelectableEntity default, and calling equals on the literal means a null searchmode just
     * matches neither.
     */
    @Override
    public boolean isCanMulSelect() {
        if ("single".equals(searchmode)) {
            return false;
        } else if ("multiple".equals(searchmode)) {
            return true;
        }
        return super.isCanMulSelect();
    }

    @Override
    public int getId() {
        return 0;
    }

    @Override
    public String getItemName() {
        return null;
    }

    @Override
    public int getSelecteStatus() {
        return 0;
    }

    @Override
    public void setSelecteStatus(int selected) {
    }

}
