// Stand-in for Baidu search SDK (com.baidu.mapapi.search), which no registry serves: place search answers from a small built-in list.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiSearch {

    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Answers at once from the built-in places, one page of them. */
    public void searchNearby(PoiNearbySearchOption option) {
        List<PoiInfo> all = PlaceData.nearby(option.keyword, option.location, option.radius);
        int from = Math.min(option.pageNum * option.pageCapacity, all.size());
        int to = Math.min(from + option.pageCapacity, all.size());
        listener.onGetPoiResult(new PoiResult(all.subList(from, to)));
    }

    public void destroy() {
    }
}
