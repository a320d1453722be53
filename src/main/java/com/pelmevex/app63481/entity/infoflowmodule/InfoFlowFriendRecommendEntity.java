package com.pelmevex.app63481.entity.infoflowmodule;

import java.io.Serializable;

/**
 * Server data of info flow friend recommend, parsed by fastjson.
 */
public class InfoFlowFriendRecommendEntity implements Serializable {
}
