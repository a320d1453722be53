package com.pelmevex.app63481.entity.infoflowmodule;

import java.io.Serializable;

/**
 * Server data of info flow goods, parsed by fastjson.
 */
public class InfoFlowGoodsEntity implements Serializable {
}
