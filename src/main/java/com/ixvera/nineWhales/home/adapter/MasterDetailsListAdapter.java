/*
 * Binds VideoItemBean entries into item_master_details_adapter cards. Each card shows the play
 * count, total flame, heart count and title as text, an author name, a like icon chosen by
 * is_heart, and cover and avatar images loaded with Glide, each with its own error image.
 */
package com.ixvera.nineWhales.home.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.lib.tiktok.bean.VideoItemBean;
import com.ixvera.nineWhales.home.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MasterDetailsListAdapter extends CommonQuickAdapter<VideoItemBean> {
    public MasterDetailsListAdapter() {
        super(R.layout.item_master_details_adapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoItemBean item) {
        // Appending an empty string turns the numbers into text, and a null file_name becomes the
        // text "null". The nickname field is shown when it is non-empty, otherwise user_nickname.
        // Only is_heart == 1 picks the red heart.
        helper.setText(R.id.tv_see, item.play_num + "")
                .setText(R.id.tv_hot, item.getTotal_flame() + "")
                .setText(R.id.tv_like, item.heart_number + "")
                .setText(R.id.tv_titles, item.file_name + "")
                .setText(R.id.tv_name, StringUtils.isEmpty(item.nickname) ? item.user_nickname : item.nickname)
                .setImageResource(R.id.iv_like, item.is_heart == 1 ? R.mipmap.icon_heard_red : R.mipmap.item_heart);

        RadiusImageView ivMasterImg = helper.getView(R.id.iv_master_img);
        CircleImageView civ = helper.getView(R.id.civ);
        Glide.with(ivMasterImg).load(item.image_url).error(R.mipmap.banner_default).into(ivMasterImg);
        Glide.with(civ).load(item.avatar).error(R.mipmap.ava_default).into(civ);

    }


}
