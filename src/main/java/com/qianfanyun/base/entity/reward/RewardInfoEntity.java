package com.qianfanyun.base.entity.reward;

import java.io.Serializable;

/**
 * Server data of reward info, parsed by fastjson.
 */
public class RewardInfoEntity implements Serializable {
}
