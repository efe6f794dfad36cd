// Stand-in for Baidu map SDK (com.baidu.mapapi.map), which no registry serves: the map is a renderer, so this only lets the code run.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

    final LatLng target;
    final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
