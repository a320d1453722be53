package com.pelmevex.app63481.entity.pai;

import java.io.Serializable;

/**
 * Server data of pai friend recommend, parsed by fastjson.
 */
public class PaiFriendRecommendEntity implements Serializable {
    /**
     * Part of the server data: pai friend recommend.
     */
    public static class PaiFriendRecommendData implements Serializable {
        public int user_id;
        public String username;
        public String avatar;
        public int gender;
        public String age;
        public String height;
        public String distance;
        public int is_vip;
        public int is_join;
    }
}
