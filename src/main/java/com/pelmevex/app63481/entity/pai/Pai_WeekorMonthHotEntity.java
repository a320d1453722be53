/*
 * Each list item of the response is a DataEntity carrying a post's id, text and like count, read
 * and written through plain accessors, and the outer class adds no fields to what BaseEntity
 * holds.
 */
package com.pelmevex.app63481.entity.pai;

import com.qianfanyun.base.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of pai weekor month hot, parsed by fastjson.
 */
public class Pai_WeekorMonthHotEntity extends BaseEntity<List<Pai_WeekorMonthHotEntity.DataEntity>> {
    /**
     * Part of the server data: data.
     */
    public static class DataEntity implements Serializable {
        private int id;
        private String content;
        /**
         * like_num is an int, so an unset count reads 0.
         */
        private int like_num;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }
    }
}
