// Stand-in for Baidu search SDK (com.baidu.mapapi.search), which no registry serves: place search answers from a small built-in list.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiResult {

    private final List<PoiInfo> allPoi;

    PoiResult(List<PoiInfo> allPoi) {
        this.allPoi = new ArrayList<>(allPoi);
    }

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
