/*
 * Fills item_wallet_detail rows from freeze-detail records: a labelled status text, the creation
 * time and the change amount, coloured by its sign. The context and type passed to the constructor
 * are stored but not read by convert.
 */
package com.ixvera.nineWhales.wallet.adapter;

import android.content.Context;
import android.graphics.Color;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.nineWhales.wallet.R;
import com.ixvera.nineWhales.wallet.bean.FreezeDetailBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class FreezeAdapter extends CommonQuickAdapter<FreezeDetailBean.DataBean> {
    private Context mContext;
    private int type = 0;

    public FreezeAdapter(Context mContext, int type) {
        super(R.layout.item_wallet_detail);
        this.mContext = mContext;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, FreezeDetailBean.DataBean bean) {
        if (holder != null) {
            holder.setText(R.id.tv_name, "状态: " + bean.getStatus_text());
            holder.setText(R.id.tv_time, bean.getCreate_time());
            // The sign test is a substring check, so "-12.50" is shown unchanged in red while
            // "12.50" becomes "+12.50" in orange; a null amount throws here.
            if (bean.getChange_money().contains("-")) {
                holder.setText(R.id.tv_money, bean.getChange_money());
                holder.setTextColor(R.id.tv_money, Color.parseColor("#EA445A"));
            } else {
                holder.setText(R.id.tv_money, "+" + bean.getChange_money());
                holder.setTextColor(R.id.tv_money, Color.parseColor("#FF9B1A"));
            }
        }
    }

}
