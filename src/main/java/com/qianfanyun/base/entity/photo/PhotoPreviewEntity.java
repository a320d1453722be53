package com.qianfanyun.base.entity.photo;

import java.io.Serializable;

/**
 * Server data of photo preview, parsed by fastjson.
 */
public class PhotoPreviewEntity implements Serializable {
    public String src;
}
