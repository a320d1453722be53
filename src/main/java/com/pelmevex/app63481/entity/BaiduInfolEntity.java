package com.pelmevex.app63481.entity;

import java.io.Serializable;

/**
 * Server data of baidu infol, parsed by fastjson.
 */
public class BaiduInfolEntity implements Serializable {
}
