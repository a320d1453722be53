package com.pelmevex.app63481.entity.infoflowmodule;

import java.io.Serializable;

/**
 * Server data of info flow card, parsed by fastjson.
 */
public class InfoFlowCardEntity implements Serializable {
}
