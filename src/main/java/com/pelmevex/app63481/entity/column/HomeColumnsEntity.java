/*
 * Holds home column data as an int ret, a String text and a payload. The payload groups
 * ColumnEditEntity objects into three separate lists, topped, recommend and others, beside an
 * is_open int. This class does no merging, ordering or deduplication, so the same entry could
 * appear in more than one list.
 */
package com.pelmevex.app63481.entity.column;

import com.wangjing.dbhelper.model.ColumnEditEntity;

import java.util.List;

public class HomeColumnsEntity {

    public DataEntity data;
    public int ret;
    public String text;

    public DataEntity getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class DataEntity {

        /**
         * Int flag that reads 0 when unset; the name keeps its underscore, so the accessors are
         * getIs_open and setIs_open.
         */
        public int is_open;
        /**
         * Each of the three lists is stored and returned by reference, and each stays null unless
         * set.
         */
        public List<ColumnEditEntity> topped;
        public List<ColumnEditEntity> recommend;
        public List<ColumnEditEntity> others;

        public int getIs_open() {
            return is_open;
        }

        public List<ColumnEditEntity> getTopped() {
            return topped;
        }

        public List<ColumnEditEntity> getRecommend() {
            return recommend;
        }

        public List<ColumnEditEntity> getOthers() {
            return others;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }

        public void setTopped(List<ColumnEditEntity> topped) {
            this.topped = topped;
        }

        public void setRecommend(List<ColumnEditEntity> recommend) {
            this.recommend = recommend;
        }

        public void setOthers(List<ColumnEditEntity> others) {
            this.others = others;
        }
    }
}
