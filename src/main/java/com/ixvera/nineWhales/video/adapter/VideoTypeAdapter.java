/*
 * Renders video category chips whose text is white when selected and dark grey otherwise.
 */
package com.ixvera.nineWhales.video.adapter;

import android.graphics.Color;
import android.widget.LinearLayout;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.nineWhales.base.bean.VideoTypeBean;
import com.ixvera.nineWhales.video.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class VideoTypeAdapter extends CommonQuickAdapter<VideoTypeBean> {

    public VideoTypeAdapter() {
        super(R.layout.item_video_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoTypeBean item) {
        LinearLayout llRoot = helper.getView(R.id.ll_root);
        helper.setText(R.id.tv_name, item.getTitle())
                .setTextColor(R.id.tv_name, Color.parseColor(item.isSelect() ? "#FFFFFF" : "#333333"));

        // An item with id 0 gets no background whatever its selection. Every other item switches
        // between the selected and unselected rounded shapes.
        if (item.getId() == 0) {
            llRoot.setBackground(null);
        } else {
            llRoot.setBackgroundResource(item.isSelect() ? R.drawable.shape_main_3 : R.drawable.shape_f6f6_3);
        }
    }
}
