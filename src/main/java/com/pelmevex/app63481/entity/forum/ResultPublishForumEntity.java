package com.pelmevex.app63481.entity.forum;

import com.pelmevex.app63481.entity.BaseResultEntity;

/**
 * Server data of result publish forum (ret and text), parsed by fastjson.
 */
public class ResultPublishForumEntity extends BaseResultEntity {
}
