/*
 * Binds MasterBean rows into item_master_list. Each row gets the nickname, an introduction with a
 * fixed prefix, a nested wrapping list of the master's scopes, and a status label whose text
 * depends on is_live and whose visibility depends on is_line. The head image is loaded through
 * ImageLoader, with default_master as both placeholder and error image.
 */
package com.ixvera.nineWhales.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.nineWhales.home.R;
import com.ixvera.nineWhales.home.bean.MasterBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

public class MasterListAdapter extends CommonQuickAdapter<MasterBean> {

    public MasterListAdapter() {
        super(R.layout.item_master_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MasterBean item) {

        helper.setText(R.id.tv_master_name, item.user_nickname);
        helper.setText(R.id.tv_master_intro, "个人介绍：" + item.autograph);
        RecyclerView rcvScope = helper.getView(R.id.rcv_scope);
        // The flexbox manager lays scope chips out in rows from the left and wraps them onto new
        // lines as needed, so they flow like wrapped text.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rcvScope.setLayoutManager(flexboxLayoutManager);
        // A new layout manager and a new ScopeListAdapter are built on every bind, which replaces
        // whatever the recycled row held; addNewData then fills the list with item.scopeinfo.
        ScopeListAdapter scopeListAdapter = new ScopeListAdapter();
        rcvScope.setAdapter(scopeListAdapter);
        scopeListAdapter.addNewData(item.scopeinfo);

        if (item.is_live == 1) {
            helper.setText(R.id.tv_master_live, "Live直播中");
        } else {
            helper.setText(R.id.tv_master_live, "大师在线中");
        }

        // is_line == 0 hides the label and uses the gray background. Any other value shows it on
        // the main background, so the label text chosen above appears only when is_line is not 0.
        if (item.is_line == 0) {
            helper.setGone(R.id.tv_master_live, true);
            helper.setBackgroundResource(R.id.rl_item, R.drawable.shape_gray_8);
        } else {
            helper.setVisible(R.id.tv_master_live, true);
            helper.setBackgroundResource(R.id.rl_item, R.drawable.shape_main_8radius);
        }

        RadiusImageView ivMaster = helper.getView(R.id.iv_master_head);
        ImageLoader.loadNetImage(getContext(), item.head_img,
                R.mipmap.default_master, R.mipmap.default_master, ivMaster);


    }
}
