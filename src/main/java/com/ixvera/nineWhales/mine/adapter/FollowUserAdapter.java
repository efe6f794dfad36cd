/*
 * Renders followed-user rows: the avatar through the shared ImageLoader with a logo fallback, the
 * nickname, a prefixed self-introduction and an unfollow button. The button id is registered for
 * child clicks, so the screen that owns the adapter handles unfollow taps.
 */
package com.ixvera.nineWhales.mine.adapter;

import android.graphics.Color;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.nineWhales.mine.R;
import com.ixvera.nineWhales.mine.bean.FollowUserBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FollowUserAdapter extends CommonQuickAdapter<FollowUserBean> {

    public FollowUserAdapter(boolean isMyFans) {
        super(R.layout.item_follow_user);
        addChildClickViewIds(R.id.tv_unFollow);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowUserBean item) {
        CircleImageView ivCover = helper.getView(R.id.iv_cover);
        ImageLoader.loadNetImage(getContext(), item.getHead_img(), R.mipmap.ic_logo_share, R.mipmap.ic_logo_share, ivCover);
        helper.setText(R.id.tv_name, item.getUser_nickname());
        helper.setText(R.id.tv_content, "个人介绍：" + item.getAutograph());
        // The button style is set the same way on every bind, not from the item, so rows never
        // differ in this control.
        helper.setBackgroundResource(R.id.tv_unFollow, R.drawable.shape_gray_bf_22_line)
                .setTextColor(R.id.tv_unFollow, Color.parseColor("#ff666666"))
                .setText(R.id.tv_unFollow, "取消关注");
    }
}
