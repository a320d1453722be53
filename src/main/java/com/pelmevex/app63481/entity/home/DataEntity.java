package com.pelmevex.app63481.entity.home;

import com.qianfanyun.base.entity.infoflowmodule.base.ModulePageData;

/**
 * Server data of a dating home page, parsed by fastjson: its module items (head, top, feed) and
 * the page extras.
 */
public class DataEntity extends ModulePageData<ExtItemEntity> {
}
