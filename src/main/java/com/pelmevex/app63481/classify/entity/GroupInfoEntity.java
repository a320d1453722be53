/*
 * One classified group, as carried inside GroupPublishedEntity. In the sample, direct is a text
 * code, group_id and group_name identify the group, and id_in_category with name_in_category give
 * its entry within the category. All accessors just read or write the public fields.
 */
package com.pelmevex.app63481.classify.entity;

/**
 * 功能描述：分类查询
 */
public class GroupInfoEntity {
    public String direct;
    public int group_id;
    public String group_name;
    public int id_in_category; // 用于发布分类信息id
    public String name_in_category;


    public String getDirect() {
        return direct;
    }

    public int getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public int getId_in_category() {
        return id_in_category;
    }

    public String getName_in_category() {
        return name_in_category;
    }


    public void setDirect(String direct) {
        this.direct = direct;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setId_in_category(int id_in_category) {
        this.id_in_category = id_in_category;
    }

    public void setName_in_category(String name_in_category) {
        this.name_in_category = name_in_category;
    }
}
