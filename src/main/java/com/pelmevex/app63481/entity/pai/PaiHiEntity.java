package com.pelmevex.app63481.entity.pai;

import java.io.Serializable;

/**
 * Server data of pai hi, parsed by fastjson.
 */
public class PaiHiEntity implements Serializable {
    /**
     * Part of the server data: pai hi.
     */
    public static class PaiHiData implements Serializable {
    }
}
