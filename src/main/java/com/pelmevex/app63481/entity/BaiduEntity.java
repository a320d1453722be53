/*
 * Holds a coordinate pair from the server.
 */
package com.pelmevex.app63481.entity;

import java.io.Serializable;

/**
 * Server data of baidu, parsed by fastjson.
 */
public class BaiduEntity implements Serializable {
    private String latitude;
    /**
     * Boxed, so it stays null when the server leaves it out, where a primitive double would read
     * 0.
     */
    private Double longitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
