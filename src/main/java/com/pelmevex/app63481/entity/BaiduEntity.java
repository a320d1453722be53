package com.pelmevex.app63481.entity;

import java.io.Serializable;

/**
 * Server data of baidu, parsed by fastjson.
 */
public class BaiduEntity implements Serializable {
    private String latitude;
    private double longitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
