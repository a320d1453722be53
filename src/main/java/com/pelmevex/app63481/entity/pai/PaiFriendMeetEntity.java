package com.pelmevex.app63481.entity.pai;

import java.io.Serializable;

/**
 * Server data of pai friend meet, parsed by fastjson.
 */
public class PaiFriendMeetEntity implements Serializable {
    /**
     * Part of the server data: pai friend meet.
     */
    public static class PaiFriendMeetData implements Serializable {
    }
}
