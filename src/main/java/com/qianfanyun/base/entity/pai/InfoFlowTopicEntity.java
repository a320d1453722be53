package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

/**
 * Server data of info flow topic, parsed by fastjson.
 */
public class InfoFlowTopicEntity implements Serializable {
}
