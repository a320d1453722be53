package com.qianfanyun.base.entity.reward;

import java.io.Serializable;

/**
 * Server data of reward result, parsed by fastjson.
 */
public class RewardResultEntity implements Serializable {
}
