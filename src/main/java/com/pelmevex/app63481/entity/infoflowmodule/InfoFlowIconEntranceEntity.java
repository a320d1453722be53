package com.pelmevex.app63481.entity.infoflowmodule;

import java.io.Serializable;

/**
 * Server data of info flow icon entrance, parsed by fastjson.
 */
public class InfoFlowIconEntranceEntity implements Serializable {
}
