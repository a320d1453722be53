/*
 * One shared CoordinateService converts a WGS-84 point to BD-09 in two steps. First, the
 * polynomial and sine terms of transformLat and transformLng give an offset that moves the point
 * to GCJ-02. Then a slight change to the radius and angle of that point in polar form gives BD-09.
 * It is pure arithmetic on doubles and holds no state.
 */
package mapsdk;

import com.qianfanyun.base.map.IMapServiceProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The map service of the app: converts coordinates into Baidu's (BD-09) system.
 */
public class MapServiceFactory {

    private static final IMapServiceProvider SERVICE = new CoordinateService();

    public static IMapServiceProvider getMapService() {
        return SERVICE;
    }

    /** WGS-84 (GPS, Tianditu) to GCJ-02 to BD-09, with the published conversion formulas. */
    static class CoordinateService implements IMapServiceProvider {

        private static final double A = 6378245.0;
        private static final double EE = 0.00669342162296594323;
        private static final double X_PI = Math.PI * 3000.0 / 180.0;

        /** [latitude, longitude] in BD-09 of a WGS-84 point. */
        @Override
        public List<Double> locationDataConvertBaiDuCoordinate(double latitude, double longitude) {
            // The offsets are taken around latitude 35, longitude 105. At exactly that point x and
            // y are zero, so transformLat gives -100 and transformLng gives 300 from their
            // constant terms alone.
            double dLat = transformLat(longitude - 105.0, latitude - 35.0);
            double dLng = transformLng(longitude - 105.0, latitude - 35.0);
            double radLat = latitude / 180.0 * Math.PI;
            double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
            double sqrtMagic = Math.sqrt(magic);
            // magic depends on latitude, so the same raw offset becomes a different number of
            // degrees at each latitude. The longitude step also divides by cos(radLat).
            dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
            dLng = (dLng * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
            double gcjLat = latitude + dLat;
            double gcjLng = longitude + dLng;
            // The GCJ-02 point becomes polar radius z and angle theta, each nudged by a small
            // term, and is then turned back with fixed shifts added.
            double z = Math.sqrt(gcjLng * gcjLng + gcjLat * gcjLat) + 0.00002 * Math.sin(gcjLat * X_PI);
            double theta = Math.atan2(gcjLat, gcjLng) + 0.000003 * Math.cos(gcjLng * X_PI);
            List<Double> point = new ArrayList<>();
            // Latitude goes first because theta is measured from the longitude axis, so the sine
            // gives the latitude part.
            point.add(z * Math.sin(theta) + 0.006);
            point.add(z * Math.cos(theta) + 0.0065);
            return point;
        }

        @Override
        public void onDestroy() {
        }

        private static double transformLat(double x, double y) {
            double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
            ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
            ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
            ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
            return ret;
        }

        private static double transformLng(double x, double y) {
            double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
            ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
            ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
            ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
            return ret;
        }
    }
}
