/*
 * Renders search category tabs from SearchVideoTypeBean into item_tab. Each tab shows its category
 * title, colored one way when the bean is selected and another way otherwise. The indicator view
 * is visible only on the selected tab.
 */
package com.ixvera.nineWhales.home.adapter;

import android.graphics.Color;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.nineWhales.home.R;
import com.ixvera.nineWhales.home.master.bean.SearchVideoTypeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SearchTabAdapter extends CommonQuickAdapter<SearchVideoTypeBean> {
    public SearchTabAdapter() {
        super(R.layout.item_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchVideoTypeBean item) {
        helper.setText(R.id.tv_title, item.getCate_title())
                .setTextColor(R.id.tv_title, item.isSelect() ? Color.parseColor("#ff333333") : Color.parseColor("#BFBFBF"))
                .setVisible(R.id.view, item.isSelect());
    }
}
