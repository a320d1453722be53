package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * Server data of float btn, parsed by fastjson.
 */
public class FloatBtnEntity implements Serializable {
}
