package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * Server data of collect response, parsed by fastjson.
 */
public class CollectResponse implements Serializable {
    private String favorite;

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }
}
