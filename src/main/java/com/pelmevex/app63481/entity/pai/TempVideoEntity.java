package com.pelmevex.app63481.entity.pai;

import java.io.Serializable;

/**
 * Server data of temp video, parsed by fastjson.
 */
public class TempVideoEntity implements Serializable {
}
