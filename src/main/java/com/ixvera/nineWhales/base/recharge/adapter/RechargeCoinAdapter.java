/*
 * Binds coin recharge options to list rows, showing either a coin/price pair or an "other amount"
 * entry, and switches the row background by selection.
 */
package com.ixvera.nineWhales.base.recharge.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.nineWhales.base.R;
import com.ixvera.nineWhales.base.recharge.bean.RechargeCoinBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 充币列表
 */
public class RechargeCoinAdapter extends CommonQuickAdapter<RechargeCoinBean> {

    public RechargeCoinAdapter() {
        super(R.layout.item_recharge_coin);
    }


    @Override
    protected void convert(BaseViewHolder helper, RechargeCoinBean item) {
        // Other-amount rows show a label and hide the price text.
        if (item.isOther) {
            helper.setText(R.id.tv_recharge_coin_num, "其他金额");
            helper.setGone(R.id.tv_recharge_money_num, true);
        } else {
            // Rows are recycled, so the price view hidden for an other-amount row must be shown
            // again here.
            helper.setVisible(R.id.tv_recharge_money_num, true);
            helper.setText(R.id.tv_recharge_coin_num, item.add_money + "星币")
                    .setText(R.id.tv_recharge_money_num, item.money + "元");
        }
        // Background follows the item's selection flag on every bind, so changing selection
        // requires rebinding the row.
        if (item.isSelect()) {
            helper.setBackgroundResource(R.id.ll_root, R.drawable.shape_recharge_coin_select);
        } else {
            helper.setBackgroundResource(R.id.ll_root, R.drawable.shape_f8f8f8_4);
        }
    }
}
