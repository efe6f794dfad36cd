/*
 * Fills address rows from a bean that carries either a full place record or a search suggestion,
 * and the full record wins when both are set. Each bind measures the straight-line distance from
 * the point given to setLatLng to the row's location and writes it in metres. Full records show
 * name, address and distance. Suggestions show district and address, with the distance and tip
 * views hidden. The check mark follows the bean's selection flag.
 */
package com.ixvera.nineWhales.video.adapter;

import android.util.Log;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.nineWhales.video.R;
import com.ixvera.nineWhales.video.bean.PoiInfoAddressBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SelectAddressAdapter extends CommonQuickAdapter<PoiInfoAddressBean> {

    public SelectAddressAdapter() {
        super(R.layout.item_select_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfoAddressBean item) {
        PoiInfo info = item.getInfo();
        SuggestionResult.SuggestionInfo poiChildrenInfo = item.getPoiChildrenInfo();

        int distance = 0;

        if (info != null) {
            LatLng location = info.getLocation();
            // The double distance is truncated, not rounded, so 1234.9 m displays as 1234米.
            distance = (int) DistanceUtil.getDistance(latLng, location);
            Log.e("tag", "convert: " + distance);
            helper.setText(R.id.tv_city_name, info.getName())
                    .setText(R.id.tv_detail, info.getAddress() + "")
                    .setText(R.id.tv_distance, distance + "米")
                    .setGone(R.id.tv_distance, false).setGone(R.id.view_tips, false);
        } else if (poiChildrenInfo != null) {
            LatLng location = poiChildrenInfo.getPt();
            distance = (int) DistanceUtil.getDistance(latLng, location);
            Log.e("tag", "convert: " + distance);
            helper.setText(R.id.tv_city_name, poiChildrenInfo.getDistrict())
                    .setText(R.id.tv_distance, distance + "米")
                    .setText(R.id.tv_detail, poiChildrenInfo.getAddress() + "")
                    .setGone(R.id.tv_distance, true).setGone(R.id.view_tips, true);
        }
        boolean isSelect = item.isSelect();
        helper.setVisible(R.id.iv_selected, isSelect);
    }

    private LatLng latLng;

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

}
