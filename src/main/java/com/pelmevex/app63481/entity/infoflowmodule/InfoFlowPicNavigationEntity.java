package com.pelmevex.app63481.entity.infoflowmodule;

import java.io.Serializable;

/**
 * Server data of info flow pic navigation, parsed by fastjson.
 */
public class InfoFlowPicNavigationEntity implements Serializable {
}
