package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * Server data of auth info, parsed by fastjson.
 */
public class AuthInfoEntity implements Serializable {
}
