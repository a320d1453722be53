package com.pelmevex.app63481.entity.infoflowmodule;

import java.io.Serializable;

/**
 * Server data of info flow picture slip, parsed by fastjson.
 */
public class InfoFlowPictureSlipEntity implements Serializable {
}
