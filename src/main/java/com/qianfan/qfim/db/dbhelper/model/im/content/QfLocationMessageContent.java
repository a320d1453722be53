/*
 * Plain bean for a location message's content. fastjson fills lat, lng and address from the
 * message's JSON through these setters, and each coordinate stays 0.0 when its key is absent.
 */
package com.qianfan.qfim.db.dbhelper.model.im.content;

/** Content of a location message: latitude, longitude and address. */
public class QfLocationMessageContent {

    private double lat;

    private double lng;

    private String address;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
