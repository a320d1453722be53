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
    }
}
