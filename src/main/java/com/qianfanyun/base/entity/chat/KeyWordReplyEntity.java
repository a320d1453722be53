package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

/**
 * Server data of key word reply, parsed by fastjson.
 */
public class KeyWordReplyEntity implements Serializable {
}
