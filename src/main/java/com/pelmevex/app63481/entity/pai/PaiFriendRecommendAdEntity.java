package com.pelmevex.app63481.entity.pai;

import java.io.Serializable;

/**
 * Server data of pai friend recommend ad, parsed by fastjson.
 */
public class PaiFriendRecommendAdEntity implements Serializable {
    /**
     * Part of the server data: data.
     */
    public static class DataBean implements Serializable {
        public String title;
        public String image;
        public String direct;
    }
}
