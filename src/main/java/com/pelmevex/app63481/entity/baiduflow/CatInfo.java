package com.pelmevex.app63481.entity.baiduflow;

import java.io.Serializable;

/**
 * Server data of cat, parsed by fastjson.
 */
public class CatInfo implements Serializable {
}
