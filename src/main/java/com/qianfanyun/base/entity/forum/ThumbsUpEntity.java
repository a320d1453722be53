package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

/**
 * Server data of thumbs up, parsed by fastjson.
 */
public class ThumbsUpEntity implements Serializable {
}
