package com.pelmevex.app63481.entity.home;

import com.qianfanyun.base.entity.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of home hot, parsed by fastjson.
 */
public class HomeHotEntity extends BaseEntity<List<HomeHotEntity.DataEntity>> {
    /**
     * Part of the server data: data.
     */
    public static class DataEntity implements Serializable {
        public int tid;
        public String title;
        public String direct;
    }
}
