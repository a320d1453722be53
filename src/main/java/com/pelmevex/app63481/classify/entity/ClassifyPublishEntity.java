/*
 * Response envelope for the publish-form request: ret and text sit at the top level and data holds
 * the ClassifyPublishBean that describes the form. The accessors only read and write the public
 * fields, so data stays null until set, and callers check it before reading fields_info or params.
 */
package com.pelmevex.app63481.classify.entity;

/**
 * Describe: 获取分类信息的Gson实体类
 */
public class ClassifyPublishEntity {

    /**
     * ret : 1
     * text : ""
     * data : {"params":{"title":{"field_ids":[62,63],"sep":" "},"allow_top":0,"category_name":"欢迎入驻信息测试","publish_payment":0,"publish_cost":0},"fields_info":[{"field_id":62,"title":"关键字","format":"string","possible_values":""},{"field_id":63,"title":"公司名称","format":"string","possible_values":""},{"field_id":64,"title":"办公地址","format":"string","possible_values":""},{"field_id":65,"title":"商家简介","format":"string","possible_values":""},{"field_id":66,"title":"商品新上","format":"string","possible_values":""},{"field_id":67,"title":"需求是多少","format":"string","possible_values":""},{"field_id":68,"title":"产品类别","format":"cselect","possible_values":"加工定制,产品代理,厂家直销,租赁型","possible_ids":[69,70,71,72]}],"extra":[{"name":"email","type":"account"},{"name":"tel","type":"account"}],"publish_notice":{"cost":"0.0","days":0,"tips":"您的信息将置顶","notice":"分类信息"}}
     */

    public int ret;
    /**
     * The sample pairs ret 1 with an empty text.
     */
    public String text;
    public ClassifyPublishBean data;

    public ClassifyPublishBean getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(ClassifyPublishBean data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

}
