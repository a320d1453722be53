package com.wangjing.dbhelper.model;

import java.io.Serializable;
import java.util.List;

/**
 * A field of a classified-info publish form (server data): id, title, format ("string",
 * "cselect", ...) and, for choices, the comma-separated values with their ids in the same order.
 */
public class FieldsInfoEntity implements Serializable {
    private int field_id;
    private String title;
    private String format;
    private String possible_values;
    private List<Integer> possible_ids;

    public int getField_id() {
        return field_id;
    }

    public void setField_id(int field_id) {
        this.field_id = field_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getPossible_values() {
        return possible_values;
    }

    public void setPossible_values(String possible_values) {
        this.possible_values = possible_values;
    }

    public List<Integer> getPossible_ids() {
        return possible_ids;
    }

    public void setPossible_ids(List<Integer> possible_ids) {
        this.possible_ids = possible_ids;
    }
}
