package com.pelmevex.app63481.entity.infoflowmodule;

import java.io.Serializable;

/**
 * Server data of headline banner, parsed by fastjson.
 */
public class HeadlineBannerEntiy implements Serializable {
}
