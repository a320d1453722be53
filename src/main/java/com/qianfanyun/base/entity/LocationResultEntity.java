package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * Server data of location result, parsed by fastjson.
 */
public class LocationResultEntity implements Serializable {
}
