package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * Server data of topic search result, parsed by fastjson.
 */
public class TopicSearchResult implements Serializable {
}
