package com.pelmevex.app63481.entity.infoflowmodule;

import java.io.Serializable;

/**
 * Server data of info flow topic recommend, parsed by fastjson.
 */
public class InfoFlowTopicRecommendEntity implements Serializable {
}
