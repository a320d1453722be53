/*
 * One submitted field as a pair of strings: field_id names the form field and value holds its
 * entered text.
 */
package com.pelmevex.app63481.classify.entity;

/**
 * Describe: 提交数据时必传
 */
public class FieldsEntity {
    public String field_id;  //对应的id
    public String value;  //值

    public String getField_id() {
        return field_id;
    }

    public String getValue() {
        return value;
    }

    public void setField_id(String field_id) {
        this.field_id = field_id;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
