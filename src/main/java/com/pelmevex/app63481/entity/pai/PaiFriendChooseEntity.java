package com.pelmevex.app63481.entity.pai;

import java.io.Serializable;

/**
 * Server data of pai friend choose, parsed by fastjson.
 */
public class PaiFriendChooseEntity implements Serializable {
    /**
     * Part of the server data: pai friend choose.
     */
    public static class PaiFriendChooseData implements Serializable {
        public int user_id;
        public int is_match;
        public int times;
        public int position;
    }
}
