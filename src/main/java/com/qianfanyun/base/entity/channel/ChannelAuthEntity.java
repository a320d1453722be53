package com.qianfanyun.base.entity.channel;

import java.io.Serializable;

/**
 * Server data of channel auth, parsed by fastjson.
 */
public class ChannelAuthEntity implements Serializable {
}
