package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

/**
 * Server data of mark set item, parsed by fastjson.
 */
public class MarkSetItem implements Serializable {
}
