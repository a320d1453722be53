package com.pelmevex.app63481.entity.infoflowmodule;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.entity.infoflowmodule.base.ModuleItemBaseData;

/**
 * Server data of info flow make friend, parsed by fastjson: the module header and its items as JSON objects.
 */
public class InfoFlowMakeFriendEntity extends ModuleItemBaseData<JSONObject> {
}
