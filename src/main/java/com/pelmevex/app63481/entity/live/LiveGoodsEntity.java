package com.pelmevex.app63481.entity.live;

import java.io.Serializable;

/**
 * Server data of live goods, parsed by fastjson.
 */
public class LiveGoodsEntity implements Serializable {
}
