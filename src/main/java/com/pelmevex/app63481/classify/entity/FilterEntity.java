/*
 * Filter options in two lists: mulSelect holds FilterMulSelectEntity groups, each with its own
 * choices, while houseType is a flat list of FilterSelectedEntity choices with no group level
 * above them.
 */
package com.pelmevex.app63481.classify.entity;

import java.util.List;

/**
 * Describe: 筛选数据返回解析Gson实体类  FilterEntity(多种类型的数据返回) FilterMulSelectEntity(多选)
 * FilterSelectedEntity(单选内容)
 */
public class FilterEntity {
    public List<FilterMulSelectEntity> mulSelect;//多选、排序、相框、布局、大小、价格范围、所有属性
    public List<FilterSelectedEntity> houseType;//户型


    public List<FilterSelectedEntity> getHouseType() {
        return houseType;
    }

    public List<FilterMulSelectEntity> getMulSelect() {
        return mulSelect;
    }

    public void setHouseType(List<FilterSelectedEntity> houseType) {
        this.houseType = houseType;
    }

    public void setMulSelect(List<FilterMulSelectEntity> mulSelect) {
        this.mulSelect = mulSelect;
    }
}
