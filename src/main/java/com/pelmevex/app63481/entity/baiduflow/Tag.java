package com.pelmevex.app63481.entity.baiduflow;

import java.io.Serializable;

/**
 * Server data of tag, parsed by fastjson.
 */
public class Tag implements Serializable {
}
