/*
 * Carries the choices made while publishing a classified post: top type, days and cost, group and
 * category ids, the submitted field JSON, location, the keyword position and the info id returned
 * after publishing. It implements Serializable, so the whole object can be written out with Java
 * serialization; every field is a primitive, a String or a Long.
 */
package com.pelmevex.app63481.classify.entity;

import java.io.Serializable;

/**
 * 描述: 返回分类信息的参数实体类
 */
public class CommitResultEntity implements Serializable {
    public int topType = 1;  //1.不管全不管,3.置顶,4.刷新
    public int topDays;  //置顶刷新天数
    public int topCost;  //花费金额
    public int groupId;  //分类id
    public int categoryId;  //手机端一级分类id
    public String fieldJson;  //fields接收的参数
    public int location = 1;  //地理位置
    /**
     * Starts at -1, which differs from any index of 0 or above, until setPosition is called.
     */
    public int position = -1;  //关键字选择的
    /**
     * Also starts at -1 until setInfoId stores a returned id.
     */
    public int infoId = -1;  //发布分类信息接收返回信息infoId
    /**
     * Boxed Long, so unlike the int fields it is null rather than 0 until setCid is called.
     */
    public Long cid;  //分类ID

    public int getCategoryId() {
        return categoryId;
    }

    public Long getCid() {
        return cid;
    }

    public String getFieldJson() {
        return fieldJson;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getInfoId() {
        return infoId;
    }

    public int getLocation() {
        return location;
    }

    public int getPosition() {
        return position;
    }

    public int getTopCost() {
        return topCost;
    }

    public int getTopDays() {
        return topDays;
    }

    public int getTopType() {
        return topType;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public void setFieldJson(String fieldJson) {
        this.fieldJson = fieldJson;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setInfoId(int infoId) {
        this.infoId = infoId;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTopCost(int topCost) {
        this.topCost = topCost;
    }

    public void setTopDays(int topDays) {
        this.topDays = topDays;
    }

    public void setTopType(int topType) {
        this.topType = topType;
    }
}
