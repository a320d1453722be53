package com.pelmevex.app63481.entity.infoflowmodule;

import java.io.Serializable;

/**
 * Server data of info flow count down, parsed by fastjson.
 */
public class InfoFlowCountDownEntity implements Serializable {
}
