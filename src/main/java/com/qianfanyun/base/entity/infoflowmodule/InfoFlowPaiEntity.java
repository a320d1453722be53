package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;

/**
 * Server data of info flow pai, parsed by fastjson.
 */
public class InfoFlowPaiEntity implements Serializable {
}
