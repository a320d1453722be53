package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * Server data of map address result, parsed by fastjson.
 */
public class MapAddressResultData implements Serializable {
    public String address;
    public String latitude;
    public String lontitude;
    public String poi_name;
}
