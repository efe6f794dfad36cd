// Stand-in for Baidu search SDK (com.baidu.mapapi.search), which no registry serves: place search answers from a small built-in list.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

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

    /** Answers later on the main thread, as the SDK does, from the built-in places, one page of them. */
    public void searchNearby(PoiNearbySearchOption option) {
        List<PoiInfo> all = PlaceData.nearby(option.keyword, option.location, option.radius);
        int from = Math.min(option.pageNum * option.pageCapacity, all.size());
        int to = Math.min(from + option.pageCapacity, all.size());
        final PoiResult result = new PoiResult(all.subList(from, to));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }

    /** A destroyed search delivers no answer, as with the SDK. */
    public void destroy() {
        listener = null;
    }
}
