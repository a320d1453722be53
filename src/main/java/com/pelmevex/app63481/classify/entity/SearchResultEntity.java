/*
 * Response envelope for a category search: data holds a total and a list of
 * SearchCategoriesEntity. In the sample the list nests three levels, a group holding categories
 * that hold children, and total is 1 with one top-level group. All accessors just read or write
 * public fields.
 */
package com.pelmevex.app63481.classify.entity;

import java.util.List;

/**
 * 描述: 分类搜索
 */
public class SearchResultEntity {
    /**
     * ret : 1
     * text : ""
     * data : {"total":1,"categories":[{"group_id":12803,"group_name":"家政服务","categories":[{"category_id":12775,"category_name":"育婴/家居保洁/烟道","children":[{"group_id":14195,"group_name":"帮助3","direct":"c_12775"}]}]}]}
     */

    public int ret;
    public String text;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class DataBean {
        /**
         * total : 1
         * categories : [{"group_id":12803,"group_name":"家政服务","categories":[{"category_id":12775,"category_name":"育婴/家居保洁/烟道","children":[{"group_id":14195,"group_name":"帮助3","direct":"c_12775"}]}]}]
         */

        public int total;
        /**
         * data and categories stay null until set, so check both before iterating.
         */
        public List<SearchCategoriesEntity> categories;

        public List<SearchCategoriesEntity> getCategories() {
            return categories;
        }

        public int getTotal() {
            return total;
        }

        public void setCategories(List<SearchCategoriesEntity> categories) {
            this.categories = categories;
        }

        public void setTotal(int total) {
            this.total = total;
        }

    }
}
