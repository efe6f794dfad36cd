/*
 * Fills item_recharge rows from recharge options, showing the amount with a smaller trailing "元"
 * unit and the add_money value beside it. Each row's selected look comes from the bean's isSelect
 * flag, and a tap hands the row position and bean to the listener, which is expected to change the
 * selection and refresh the list.
 */
package com.ixvera.nineWhales.wallet.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.nineWhales.wallet.R;
import com.ixvera.nineWhales.wallet.bean.RechargeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RechargeAdapter extends CommonQuickAdapter<RechargeBean> {

    private OnItemClickListener listener;
    private List<RechargeBean> list = new ArrayList<>();
    private Context mContext;

    public interface OnItemClickListener {
        void onClick(int position, RechargeBean bean);
    }

    public RechargeAdapter(Context mContext, List<RechargeBean> list, OnItemClickListener listener) {
        super(R.layout.item_recharge);
        this.mContext = mContext;
        this.list = list;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final RechargeBean bean) {
        if (baseViewHolder != null) {
            // The listener is set again on every bind, so a recycled row drops its old bean; the
            // position is read at click time, not bind time.
            baseViewHolder.getView(R.id.cl_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(baseViewHolder.getLayoutPosition(), bean);
                }
            });
            // Selection lives only in the bean, so the highlight changes only after the caller
            // updates isSelect and the row is rebound.
            if (bean.isSelect()) {
                baseViewHolder.setBackgroundResource(R.id.cl_item, R.drawable.shape_main_3);
                baseViewHolder.setTextColorRes(R.id.tv_num, R.color.white);
            } else {
                baseViewHolder.setBackgroundResource(R.id.cl_item, R.drawable.shape_f6f6_3);
                baseViewHolder.setTextColorRes(R.id.tv_num, R.color.color_999999);
            }

            // The money text is trimmed before the unit is appended, so " 50 " is shown as "50元".
            baseViewHolder.setText(R.id.tv_num, changTVsize(bean.getMoney().trim() + "元"))
                    .setText(R.id.tv_number, bean.getAdd_money());
        }
    }

    /**
     * 改变字体大小
     */
    public static SpannableString changTVsize(String value) {
        // Shrinks everything from the first "元" to the end to 0.8 of the text size; for "50元" that
        // covers index 2 to 3. Without a "元" the text is returned unstyled.
        SpannableString spStr = new SpannableString(value);
        if (value.contains("元")) {
            spStr.setSpan(new RelativeSizeSpan(0.8f), value.indexOf("元"), value.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spStr;
    }

}
