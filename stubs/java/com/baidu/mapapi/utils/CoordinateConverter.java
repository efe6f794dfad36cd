// Stand-in for Baidu map SDK (com.baidu.mapapi.utils), which no registry serves: only the members this app calls.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {

    public enum CoordType {
        /** GCJ-02, the coordinates of common Chinese maps */
        COMMON
    }

    private LatLng coord;

    public CoordinateConverter coord(LatLng latLng) {
        coord = latLng;
        return this;
    }

    public CoordinateConverter from(CoordType type) {
        return this;
    }

    /** GCJ-02 to BD-09. */
    public LatLng convert() {
        double x = coord.longitude;
        double y = coord.latitude;
        double xPi = Math.PI * 3000.0 / 180.0;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * xPi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * xPi);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }
}
