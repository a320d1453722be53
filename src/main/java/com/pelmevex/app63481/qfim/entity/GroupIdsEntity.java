package com.pelmevex.app63481.qfim.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * Answer of chatgroup/im-group-ids: the app's group id of each Easemob (huanxin) group id.
 */
public class GroupIdsEntity {
    private Map<String, String> ids = new HashMap<>();

    public Map<String, String> getIds() {
        return ids;
    }

    public void setIds(Map<String, String> ids) {
        this.ids = ids;
    }
}
