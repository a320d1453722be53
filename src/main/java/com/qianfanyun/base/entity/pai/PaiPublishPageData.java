package com.qianfanyun.base.entity.pai;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data of pai publish page, parsed by fastjson.
 */
public class PaiPublishPageData implements Serializable {
    public List<FileEntity> fileEntityList;
}
