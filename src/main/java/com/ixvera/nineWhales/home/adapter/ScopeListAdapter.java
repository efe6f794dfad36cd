/*
 * Binds ScopeBean entries into item_master_scope rows, showing each bean's name. MasterListAdapter
 * creates one of these for each master row to fill that row's wrapping scope list.
 */
package com.ixvera.nineWhales.home.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.nineWhales.home.R;
import com.ixvera.nineWhales.home.bean.ScopeBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ScopeListAdapter extends CommonQuickAdapter<ScopeBean> {
    public ScopeListAdapter() {
        super(R.layout.item_master_scope);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScopeBean item) {
        helper.setText(R.id.tv_scope_name, item.name);


    }
}
