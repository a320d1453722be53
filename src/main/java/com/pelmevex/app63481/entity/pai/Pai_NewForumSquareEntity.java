package com.pelmevex.app63481.entity.pai;

import com.qianfanyun.base.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of pai new forum square, parsed by fastjson.
 */
public class Pai_NewForumSquareEntity extends BaseEntity<List<PaiRecommendEntity.DataEntity.ListEntity>> {
    /**
     * Part of the server data: data.
     */
    public static class DataEntity implements Serializable {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
