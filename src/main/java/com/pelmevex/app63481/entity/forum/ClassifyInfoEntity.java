package com.pelmevex.app63481.entity.forum;

import java.io.Serializable;

/**
 * Server data of classify info, parsed by fastjson.
 */
public class ClassifyInfoEntity implements Serializable {
}
