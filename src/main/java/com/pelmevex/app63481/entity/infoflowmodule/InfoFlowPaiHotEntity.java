package com.pelmevex.app63481.entity.infoflowmodule;

import java.io.Serializable;

/**
 * Server data of info flow pai hot, parsed by fastjson.
 */
public class InfoFlowPaiHotEntity implements Serializable {
}
