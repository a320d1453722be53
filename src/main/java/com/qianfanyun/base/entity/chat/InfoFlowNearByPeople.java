package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

/**
 * Server data of info flow near by people, parsed by fastjson.
 */
public class InfoFlowNearByPeople implements Serializable {
}
