package com.pelmevex.app63481.entity.infoflowmodule;

import java.io.Serializable;

/**
 * Server data of info flow big pic banner, parsed by fastjson.
 */
public class InfoFlowBigPicBannerEntity implements Serializable {
}
