/*
 * Binds like-notification rows. The liker's nickname, time and content go in as text, the liker's
 * avatar goes into the circular view and the liked post's image into the rounded view, both loaded
 * by Glide. No child views are registered for clicks.
 */
package com.ixvera.nineWhales.mine.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.nineWhales.mine.R;
import com.ixvera.nineWhales.mine.bean.LikeBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LikeAdapter extends CommonQuickAdapter<LikeBean.DataBean> {

    public LikeAdapter() {
        super(R.layout.item_messaage_like);
    }

    @Override
    protected void convert(BaseViewHolder holder, LikeBean.DataBean item) {
        holder.setText(R.id.tv_name, item.getUser_nickname()).setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_content, item.getContent());
        CircleImageView imageView = holder.getView(R.id.civ_user);
        RadiusImageView rimageView = holder.getView(R.id.riv_image);
        // Each Glide request is tied to its target view, so binding a recycled row replaces the
        // earlier load for that view.
        Glide.with(imageView).load(item.getHead_img()).into(imageView);
        Glide.with(rimageView).load(item.getImage_url()).into(rimageView);
    }
}
