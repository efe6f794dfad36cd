/*
 * Fills video cards with play count, total flame, heart count, title and author, plus cover and
 * avatar images that Glide loads, using default images when a load fails.
 */
package com.ixvera.nineWhales.mine.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.lib.tiktok.bean.VideoItemBean;
import com.ixvera.nineWhales.mine.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MineAdapter extends CommonQuickAdapter<VideoItemBean> {

    public MineAdapter() {
        super(R.layout.item_mine);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoItemBean item) {
        // The + "" turns the numbers into strings so they show as text and are not read as string
        // resource ids. The author name falls back to user_nickname when nickname is empty, and
        // is_heart 1 picks the red heart icon.
        holder.setText(R.id.tv_see, item.play_num + "").setText(R.id.tv_hot, item.getTotal_flame() + "")
                .setText(R.id.tv_like, item.heart_number + "").setText(R.id.tv_titles, item.file_name + "")
                .setText(R.id.tv_name, StringUtils.isEmpty(item.nickname) ? item.user_nickname : item.nickname)
                .setImageResource(R.id.iv_like, item.is_heart == 1 ? R.mipmap.icon_heard_red : R.mipmap.item_heart);
        RadiusImageView img = holder.getView(R.id.iv_master_img);
        CircleImageView ivLogo = holder.getView(R.id.civ);
        Glide.with(img).load(item.image_url).error(R.mipmap.banner_default).into(img);
        Glide.with(ivLogo).load(item.avatar).error(R.mipmap.ava_default).into(ivLogo);
    }
}
