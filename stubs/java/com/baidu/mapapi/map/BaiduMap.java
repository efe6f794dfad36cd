// Stand-in for Baidu map SDK (com.baidu.mapapi.map), which no registry serves: the map is a renderer, so this only lets the code run.
package com.baidu.mapapi.map;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public void setMapStatus(MapStatusUpdate update) {
    }

    public void animateMapStatus(MapStatusUpdate update) {
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    public void setMapType(int type) {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void addOverlay(OverlayOptions options) {
    }

    public void clear() {
    }
}
