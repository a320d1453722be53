package com.pelmevex.app63481.entity.my;

import com.qianfanyun.base.entity.BaseEntity;

import java.io.Serializable;
import java.util.Collection;

/**
 * Server data of my like, parsed by fastjson.
 */
public class MyLikeEntity extends BaseEntity<Collection<? extends MyLikeEntity.MyLikeData>> {
    /**
     * Part of the server data: my like.
     */
    public static class MyLikeData implements Serializable {
    }
}
