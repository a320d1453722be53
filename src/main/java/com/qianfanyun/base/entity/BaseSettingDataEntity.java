package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * Server data of base setting data, parsed by fastjson.
 */
public class BaseSettingDataEntity implements Serializable {
}
