package com.pelmevex.app63481.entity.infoflowmodule;

import java.io.Serializable;

/**
 * Server data of info flow roll notice, parsed by fastjson.
 */
public class InfoFlowRollNoticeEntity implements Serializable {
}
