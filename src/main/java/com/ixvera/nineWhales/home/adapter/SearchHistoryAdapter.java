/*
 * Shows search history entries by putting each HisBean's history content into tv_adapter_search.
 * The caller supplies the layout id and the initial list, so that layout must contain
 * tv_adapter_search for convert to find it.
 */
package com.ixvera.nineWhales.home.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixvera.nineWhales.home.R;
import com.ixvera.nineWhales.home.bean.HisBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<HisBean, BaseViewHolder> {
    public SearchHistoryAdapter(int layoutResId, @Nullable List<HisBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HisBean item) {
        TextView t = helper.getView(R.id.tv_adapter_search);
        t.setText(item.getHistory_content());
    }
}
