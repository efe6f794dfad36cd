// Stand-in for Baidu search SDK (com.baidu.mapapi.search), which no registry serves: place search answers from a small built-in list.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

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

    /** Answers later on the main thread, as the SDK does, from the built-in places. */
    public void requestSuggestion(SuggestionSearchOption option) {
        List<SuggestionResult.SuggestionInfo> list = new ArrayList<>();
        for (PoiInfo info : PlaceData.search(option.city, option.keyword)) {
            list.add(new SuggestionResult.SuggestionInfo(info.area, info.address, info.location));
        }
        final SuggestionResult result = new SuggestionResult(list);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
    }

    /** A destroyed search delivers no answer, as with the SDK. */
    public void destroy() {
        listener = null;
    }
}
