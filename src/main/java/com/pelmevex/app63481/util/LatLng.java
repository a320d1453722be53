/*
 * An immutable map position whose final fields are set once by the constructor.
 */
package com.pelmevex.app63481.util;

/** A map position: latitude first, then longitude. */
public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        // Latitude comes first. For example, (31.2, 121.5) prints "31.2,121.5".
        return latitude + "," + longitude;
    }
}
