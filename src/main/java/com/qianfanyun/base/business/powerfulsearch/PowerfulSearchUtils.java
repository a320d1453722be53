package com.qianfanyun.base.business.powerfulsearch;

import com.alibaba.fastjson.JSONObject;

/**
 * Holds the powerful-search configuration (its tabs) from the base settings.
 */
public final class PowerfulSearchUtils {

    public static final PowerfulSearchUtils INSTANCE = new PowerfulSearchUtils();

    private JSONObject config;

    private PowerfulSearchUtils() {
    }

    public void setConfig(JSONObject config) {
        this.config = config;
    }

    /** The configuration, or null before the settings arrived. */
    public JSONObject getConfig() {
        return config;
    }
}
