/*
 * Fills item_waithdraw_detail rows from withdrawal records: the fee shown as a deduction, the
 * creation time, and a status label whose text, colour and invoicing button are chosen by
 * check_status. Clicks on the invoicing button go to the adapter's child-click listener, which the
 * owner sets.
 */
package com.ixvera.nineWhales.wallet.adapter;

import android.content.Context;
import android.graphics.Color;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.nineWhales.wallet.R;
import com.ixvera.nineWhales.wallet.bean.MoneyListBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WithdrawalDetailAdapter extends CommonQuickAdapter<MoneyListBean.DataBean> {
    public WithdrawalDetailAdapter(Context context) {
        super(R.layout.item_waithdraw_detail);
        // Registering tv_invoicing sends its clicks to the adapter's item-child click listener,
        // not to a listener set in convert.
        addChildClickViewIds(R.id.tv_invoicing);
    }

    @Override
    protected void convert(BaseViewHolder holder, MoneyListBean.DataBean bean) {
        // The fee always gets a "-" prefix, so "100" is shown as "-100".
        holder.setText(R.id.tv_money, "-" + bean.getCash_fee());
        holder.setText(R.id.tv_time, bean.getCreate_time());
        // Only codes 0 to 5 are handled; any other code leaves the status text, colour and button
        // visibility left over from the row's previous bind.
        switch (bean.getCheck_status()) {
            case 0:
                holder.setText(R.id.tv_type, "审核中");
                holder.setTextColor(R.id.tv_type, Color.parseColor("#1D8EFF"));
                holder.setGone(R.id.tv_invoicing, true);
                break;
            case 1:
                // Statuses 1 and 5 are the only ones that show the invoicing button, for uploading
                // an invoice after approval or re-uploading one after a failure.
                holder.setText(R.id.tv_type, "审核通过,上传发票");
                holder.setTextColor(R.id.tv_type, Color.parseColor("#FF9B1A"));
                holder.setGone(R.id.tv_invoicing, false);
                break;
            case 2:
                holder.setText(R.id.tv_type, "审核驳回");
                holder.setTextColor(R.id.tv_type, Color.parseColor("#EA445A"));
                holder.setGone(R.id.tv_invoicing, true);
                break;
            case 3:
                holder.setText(R.id.tv_type, "审核中,待打款");
                holder.setTextColor(R.id.tv_type, Color.parseColor("#1D8EFF"));
                holder.setGone(R.id.tv_invoicing, true);
                break;
            case 4:
                holder.setText(R.id.tv_type, "已到账");
                holder.setTextColor(R.id.tv_type, Color.parseColor("#BEBEBE"));
                holder.setGone(R.id.tv_invoicing, true);
                break;
            case 5:
                holder.setText(R.id.tv_type, "审核失败,重新上传");
                holder.setTextColor(R.id.tv_type, Color.parseColor("#EA445A"));
                holder.setGone(R.id.tv_invoicing, false);
                break;
        }
    }
}
