/*
 * Binds follow-notification rows from LikeBean.DataBean: name, time and content text, the avatar
 * loaded by Glide, and a state button whose label and background depend on the item's attention
 * status. Its id is registered in the constructor, so taps on it reach the adapter's child click
 * listener.
 */
package com.ixvera.nineWhales.mine.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.nineWhales.mine.R;
import com.ixvera.nineWhales.mine.bean.LikeBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AttentionAdapter extends CommonQuickAdapter<LikeBean.DataBean> {

    public AttentionAdapter() {
        super(R.layout.item_messaage_attention);
        addChildClickViewIds(R.id.tv_state);
    }

    @Override
    protected void convert(BaseViewHolder holder, LikeBean.DataBean item) {
        holder.setText(R.id.tv_name, item.getUser_nickname()).setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_content, item.getContent());
        CircleImageView imageView = holder.getView(R.id.civ_user);
        Glide.with(imageView).load(item.getHead_img()).into(imageView);
        // Status 0 gets the follow-back label on a black shape; any other value is shown as mutual
        // follow.
        if (item.getAttention_status() == 0) {
            holder.setText(R.id.tv_state, "回关").setBackgroundResource(R.id.tv_state, R.drawable.shape_black_3);
        } else {
            holder.setText(R.id.tv_state, "互相关注").setBackgroundResource(R.id.tv_state, R.drawable.shape_f6f6_3);
        }
    }
}
