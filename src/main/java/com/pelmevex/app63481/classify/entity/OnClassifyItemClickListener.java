package com.pelmevex.app63481.classify.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 分类item里各种点击事件
 */
public interface OnClassifyItemClickListener {

    /**
     * 地址点击事件
     *
     * @param position 哪个地址框
     */
    void onSelectAddress(int position);

    /**
     * 列表项选择事件
     *
     * @param varName 字段名称
     * @param search_field_ids 选择的id
     * @param name   显示的值
     * @param allow_multi 是否能多选
     */
    void onSelect(String varName, List<String> search_field_ids, ArrayList<String> search_options, String name, int allow_multi, int possible_values);

    /**
     * 时间选择事件
     *
     * @param mode   0起始时间,1起始日期,2截止日期,3截止时间 ,代表类型
     * @param value  选择的值
     */
    void onTimeSelect(int mode, String value);

    /**
     * 将国家代码传进去
     */
    void onCountryCode(int country_code);

    /**
     * 置顶刷新按钮事件
     *
     * @param type 置顶刷新类型
     */
    void onSticky(int type);

    /**
     * 发布事件
     */
    void onPublish();

}
