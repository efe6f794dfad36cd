/*
 * Creates item_withdraw_schedule rows through the untyped CommonQuickAdapter; convert and
 * onBindViewHolder both have empty bodies, so the rows keep what the layout itself defines.
 */
package com.ixvera.nineWhales.wallet.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.nineWhales.wallet.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WithdrawScheduleAdapter extends CommonQuickAdapter{
    public WithdrawScheduleAdapter() {
        super(R.layout.item_withdraw_schedule);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
