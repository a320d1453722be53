package com.pelmevex.app63481.entity.forum;

import com.qianfanyun.base.entity.BaseEntity;

import java.io.Serializable;

/**
 * Server data of post string, parsed by fastjson.
 */
public class PostStringEntity extends BaseEntity<PostStringEntity.DataEntity> {
    /**
     * Part of the server data: data.
     */
    public static class DataEntity implements Serializable {
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
