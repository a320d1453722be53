package com.pelmevex.app63481.entity.pai;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of pai friend meet, parsed by fastjson.
 */
public class PaiFriendMeetEntity implements Serializable {
    /**
     * Part of the server data: pai friend meet.
     */
    public static class PaiFriendMeetData implements Serializable {
        public List<PaiFriendRecommendEntity.PaiFriendRecommendData> list;
        public int last_user_id;
        public int has_more;
    }
}
