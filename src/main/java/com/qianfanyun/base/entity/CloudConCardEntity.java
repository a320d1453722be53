package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * Server data of cloud con card, parsed by fastjson.
 */
public class CloudConCardEntity implements Serializable {
}
