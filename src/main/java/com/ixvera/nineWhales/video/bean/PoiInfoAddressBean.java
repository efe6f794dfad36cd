/*
 * Row model for the address picker, holding a map place record, a search suggestion and a
 * selection flag. The address adapter reads the place record first and uses the suggestion only
 * when the record is null.
 */
package com.ixvera.nineWhales.video.bean;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.sug.SuggestionResult;

public class PoiInfoAddressBean {
    private PoiInfo info;
    private SuggestionResult.SuggestionInfo poiChildrenInfo;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    private boolean isSelect;

    public SuggestionResult.SuggestionInfo getPoiChildrenInfo() {
        return poiChildrenInfo;
    }

    public void setPoiChildrenInfo(SuggestionResult.SuggestionInfo poiChildrenInfo) {
        this.poiChildrenInfo = poiChildrenInfo;
    }

    public PoiInfo getInfo() {
        return info;
    }

    public void setInfo(PoiInfo info) {
        this.info = info;
    }
}
