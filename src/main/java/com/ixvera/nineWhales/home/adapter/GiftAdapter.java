/*
 * Binds each GiftBean into an item_gift row: the gift name, the score as text and the icon loaded
 * with Glide. Both texts are tinted by the bean's select flag, so callers change selection on the
 * beans and then refresh the adapter.
 */
package com.ixvera.nineWhales.home.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.nineWhales.home.R;
import com.ixvera.nineWhales.home.bean.GiftBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GiftAdapter extends CommonQuickAdapter<GiftBean> {
    public GiftAdapter() {
        super(R.layout.item_gift);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean item) {
        helper.setText(R.id.tv_name, item.getGift_name())
                .setText(R.id.tv_money, item.getScore() + "");
        ImageView imageView = helper.getView(R.id.iv_image);
        Glide.with(imageView).load(item.getGift_icon()).into(imageView);
        // Both branches set both colors because rows are recycled, so a reused row must not keep
        // the previous item's tint.
        if (item.isSelect()) {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#ffff9b1a"))
                    .setTextColor(R.id.tv_money, Color.parseColor("#ffff9b1a"));
        } else {
            helper.setTextColor(R.id.tv_name, Color.WHITE)
                    .setTextColor(R.id.tv_money, Color.WHITE);
        }
    }
}
