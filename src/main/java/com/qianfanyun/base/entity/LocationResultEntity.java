package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * Server data of location result, parsed by fastjson.
 */
public class LocationResultEntity implements Serializable {
    private double longitude;
    private double latitude;
    private String address;

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /** The address of the point, or null when it was not looked up. */
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
