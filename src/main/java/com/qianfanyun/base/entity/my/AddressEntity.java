package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * Server data of address, parsed by fastjson.
 */
public class AddressEntity implements Serializable {
}
