/*
 * Describes a classified-info publish form. params holds the form settings, fields_info the field
 * definitions, extra the account-type entries and publish_notice the notice text.
 * ClassifyPublishEntity carries one of these as its data. ParamsBean, TitleBean and
 * PublishNoticeBean mirror the nested objects of the sample JSON in the class comment. Every
 * accessor only reads or writes its public field, so nothing is checked or defaulted, and any
 * object or list that is never set stays null until callers assign it.
 */
package com.pelmevex.app63481.classify.entity;

import com.wangjing.dbhelper.model.ClassifyHiddenDataEntity;
import com.wangjing.dbhelper.model.FieldsInfoEntity;

import java.util.List;

/**
 * Describe: 获取分类信息的Gson Bean实体类
 */
public class ClassifyPublishBean {
    /**
     * params : {"title":{"field_ids":[62,63],"sep":" "},"allow_top":0,"category_name":"欢迎入驻信息测试","publish_payment":0,"publish_cost":0}
     * fields_info : [{"field_id":62,"title":"关键字","format":"string","possible_values":""},{"field_id":63,"title":"公司名称","format":"string","possible_values":""},{"field_id":64,"title":"办公地址","format":"string","possible_values":""},{"field_id":65,"title":"商家简介","format":"string","possible_values":""},{"field_id":66,"title":"商品新上","format":"string","possible_values":""},{"field_id":67,"title":"需求是多少","format":"string","possible_values":""},{"field_id":68,"title":"产品类别","format":"cselect","possible_values":"加工定制,产品代理,厂家直销,租赁型","possible_ids":[69,70,71,72]}]
     * extra : [{"name":"email","type":"account"},{"name":"tel","type":"account"}]
     * publish_notice : {"cost":"0.0","days":0,"tips":"您的信息将置顶","notice":"分类信息"}
     */

    public ParamsBean params;
    /**
     * Field definitions for the form. In the sample each entry has field_id, title and format. A
     * cselect entry also lists its choices comma-separated in possible_values, with one id per
     * choice in the same order in possible_ids; field 68, for example, has four choices with ids
     * 69 to 72.
     */
    public List<FieldsInfoEntity> fields_info;
    /**
     * In the sample this holds two entries, named email and tel, both of type account.
     */
    public List<ClassifyHiddenDataEntity> extra;
    public PublishNoticeBean publish_notice;

    public List<ClassifyHiddenDataEntity> getExtra() {
        return extra;
    }

    public List<FieldsInfoEntity> getFields_info() {
        return fields_info;
    }

    public ParamsBean getParams() {
        return params;
    }

    public PublishNoticeBean getPublish_notice() {
        return publish_notice;
    }

    public void setExtra(List<ClassifyHiddenDataEntity> extra) {
        this.extra = extra;
    }

    public void setFields_info(List<FieldsInfoEntity> fields_info) {
        this.fields_info = fields_info;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public void setPublish_notice(PublishNoticeBean publish_notice) {
        this.publish_notice = publish_notice;
    }

    /**
     * Form-level settings; mobile has no key in the sample, so it stays null unless the response
     * or setMobile supplies it.
     */
    public static class ParamsBean {
        /**
         * title : {"field_ids":[62,63],"sep":" "}
         * allow_top : 0
         * category_name : 欢迎入驻信息测试
         * publish_payment : 0
         * publish_cost : 0.0
         */

        public TitleBean title;
        public int allow_top;
        public String category_name;
        public String mobile;
        public int publish_payment;
        /**
         * The sample sends 0 for both publish_payment and publish_cost; publish_cost is a float,
         * so an amount such as 0.5 keeps its fraction, while allow_top and publish_payment hold
         * whole numbers only.
         */
        public float publish_cost;

        public int getAllow_top() {
            return allow_top;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getMobile() {
            return mobile;
        }

        public float getPublish_cost() {
            return publish_cost;
        }

        public int getPublish_payment() {
            return publish_payment;
        }

        public TitleBean getTitle() {
            return title;
        }

        public void setAllow_top(int allow_top) {
            this.allow_top = allow_top;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setPublish_cost(float publish_cost) {
            this.publish_cost = publish_cost;
        }

        public void setPublish_payment(int publish_payment) {
            this.publish_payment = publish_payment;
        }

        public void setTitle(TitleBean title) {
            this.title = title;
        }

        /**
         * Describes the title through field_ids, whose sample values 62 and 63 match field_id
         * values in fields_info, and sep, which is a single space in the sample.
         */
        public static class TitleBean {
            /**
             * field_ids : [62,63]
             * sep :
             */

            public String sep;
            /**
             * Held as strings although the sample sends numbers, so any comparison is by text,
             * e.g. "62" rather than 62.
             */
            public List<String> field_ids;

            public List<String> getField_ids() {
                return field_ids;
            }

            public String getSep() {
                return sep;
            }

            public void setField_ids(List<String> field_ids) {
                this.field_ids = field_ids;
            }

            public void setSep(String sep) {
                this.sep = sep;
            }
        }
    }

    /**
     * All four values are Strings, including days, which the sample sends as the number 0, so cost
     * such as "0.0" and days must be parsed before any arithmetic.
     */
    public static class PublishNoticeBean {
        /**
         * cost : 0.0
         * days : 0
         * tips : 您的信息将置顶
         * notice : 分类信息
         */

        public String cost;
        public String days;
        public String notice;
        public String tips;


        public String getCost() {
            return cost;
        }

        public String getDays() {
            return days;
        }

        public String getNotice() {
            return notice;
        }

        public String getTips() {
            return tips;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
