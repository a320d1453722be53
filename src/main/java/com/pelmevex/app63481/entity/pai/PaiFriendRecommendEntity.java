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
    }
}
