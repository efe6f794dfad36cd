/*
 * Fills item_wallet_detail rows from money-detail records, showing the remark, the creation time
 * and the score, coloured red for negative and orange otherwise. The context and type passed to
 * the constructor are stored but not read by convert.
 */
package com.ixvera.nineWhales.wallet.adapter;

import android.content.Context;
import android.graphics.Color;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.nineWhales.wallet.R;
import com.ixvera.nineWhales.wallet.bean.MoneyDetailBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class UserWalletAdapter extends CommonQuickAdapter<MoneyDetailBean.DataBean> {
    private Context mContext;
    private int type = 0;

    public UserWalletAdapter(Context mContext, int type) {
        super(R.layout.item_wallet_detail);
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, MoneyDetailBean.DataBean bean) {
        if (holder != null) {
            holder.setText(R.id.tv_name, bean.getRemark());
            holder.setText(R.id.tv_time, bean.getCreate_time());
            // Any "-" in the score counts as negative: "-5" is shown as is, while "5" becomes
            // "+5".
            if (bean.getScore().contains("-")) {
                holder.setText(R.id.tv_money, bean.getScore());
                holder.setTextColor(R.id.tv_money, Color.parseColor("#EA445A"));
            } else {
                holder.setText(R.id.tv_money, "+" + bean.getScore());
                holder.setTextColor(R.id.tv_money, Color.parseColor("#FF9B1A"));
            }
        }
    }

}
