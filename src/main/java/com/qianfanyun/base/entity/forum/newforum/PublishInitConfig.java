package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.forum.ThemeTypeEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of publish init config, parsed by fastjson.
 */
public class PublishInitConfig implements Serializable {
    public String qiniu_prefix;

    public List<ShowRangeBean> show_range;

    public String forum_name;
    public ThemeTypeEntity forum_type;
}
