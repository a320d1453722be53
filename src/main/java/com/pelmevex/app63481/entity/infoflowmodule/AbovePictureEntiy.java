package com.pelmevex.app63481.entity.infoflowmodule;

import java.io.Serializable;

/**
 * Server data of above picture, parsed by fastjson.
 */
public class AbovePictureEntiy implements Serializable {
}
