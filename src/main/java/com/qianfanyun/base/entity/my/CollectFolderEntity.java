package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * Server data of collect folder, parsed by fastjson.
 */
public class CollectFolderEntity implements Serializable {
}
