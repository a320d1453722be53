package com.qianfanyun.base.map;

import java.util.List;

/**
 * The map service of the app (coordinate conversion and its lifecycle).
 */
public interface IMapServiceProvider {

    /** The point converted to Baidu's coordinates: [latitude, longitude]. */
    List<Double> locationDataConvertBaiDuCoordinate(double latitude, double longitude);

    void onDestroy();
}
