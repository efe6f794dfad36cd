/*
 * Shows local video files as thumbnails, each with a duration label and a check box. The box is
 * registered as a child view, so taps on it go to the adapter's child-click listener rather than
 * to the row click. The adapter only draws each item's selected flag. getCurrentData reads the
 * flag back by returning the first selected item.
 */
package com.ixvera.nineWhales.video.adapter;

import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.nineWhales.video.R;
import com.ixvera.nineWhales.video.bean.TCVideoFileInfo;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class VideoSelectAdapter extends CommonQuickAdapter<TCVideoFileInfo> {

    public VideoSelectAdapter() {
        super(R.layout.item_video_select);
        addChildClickViewIds(R.id.iv_pic_selected);
    }

    @Override
    protected void convert(BaseViewHolder helper, TCVideoFileInfo item) {
        Glide.with(getContext())
                .load(item.getFileUri())
                .into((ImageView) helper.getView(R.id.iv_thumb));

        if (item.isSelected()) {
            helper.setImageResource(R.id.iv_pic_selected, R.mipmap.icon_address_checkbox_checked);
        } else {
            helper.setImageResource(R.id.iv_pic_selected, R.mipmap.ic_check_unselected);
        }
        helper.setText(R.id.tv_time, millisecondsConvertToHMS(item.getDuration()));

    }

    /**
     * Formats milliseconds as zero-padded "mm:ss", with "hh:" before it from one hour up. For
     * example, 125000 gives "02:05" and 3725000 gives "01:02:05".
     */
    private String millisecondsConvertToHMS(long duration) {
        long second = duration / 1000;
        String hs = "";
        String ms = "";
        String ss = "";
        // Hours are not wrapped, so 100 hours prints as "100:00:00".
        long h = second / (60 * 60);
        if (h < 10) {
            hs = "0" + h;
        } else {
            hs = "" + h;
        }

        // Minutes left after whole hours: 3725 s gives 3725 % 3600 = 125, then 125 / 60 = 2.
        long m = second % (60 * 60) / 60;
        if (m < 10) {
            ms = "0" + m;
        } else {
            ms = "" + m;
        }

        long s = second % 60;
        if (s < 10) {
            ss = "0" + s;
        } else {
            ss = "" + s;
        }
        return (h > 0 ? hs + ":" : "") + ms + ":" + ss;
    }

    /**
     * Scans the list and returns the first selected item, or null when nothing is selected or the
     * list is empty.
     */
    public TCVideoFileInfo getCurrentData(){
        for(int i = 0;i<getData().size();i++){
            if(getData().get(i).isSelected()){
                return getData().get(i);
            }
        }
        return null;
    }

}
