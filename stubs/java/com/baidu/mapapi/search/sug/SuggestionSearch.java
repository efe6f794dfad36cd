// Stand-in for Baidu search SDK (com.baidu.mapapi.search), which no registry serves: place search answers from a small built-in list.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.PlaceData;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {

    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /** Answers at once from the built-in places. */
    public void requestSuggestion(SuggestionSearchOption option) {
        List<SuggestionResult.SuggestionInfo> list = new ArrayList<>();
        for (PoiInfo info : PlaceData.search(option.city, option.keyword)) {
            list.add(new SuggestionResult.SuggestionInfo(info.area, info.address, info.location));
        }
        listener.onGetSuggestionResult(new SuggestionResult(list));
    }

    public void destroy() {
    }
}
