/*
 * Binds ranking rows of ClobBean.ListBean.DataBean into item_glob: a rank number, the nickname,
 * the score as text and the avatar loaded with Glide into a CircleImageView.
 */
package com.ixvera.nineWhales.home.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.nineWhales.home.R;
import com.ixvera.nineWhales.home.bean.ClobBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GlobAdapter extends CommonQuickAdapter<ClobBean.ListBean.DataBean> {

    public GlobAdapter() {
        super(R.layout.item_glob);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClobBean.ListBean.DataBean item) {
        // The rank is the holder's adapter position plus one, not a bean field, so the first row
        // shows 1 and the numbers follow list order.
        helper.setText(R.id.tv_index, (helper.getAdapterPosition() + 1) + "")
                .setText(R.id.tv_name, item.getUser_nickname())
                .setText(R.id.tv_glob, item.getScore() + "");
        CircleImageView civ = helper.getView(R.id.civ_user);
        Glide.with(civ).load(item.getHead_img()).into(civ);
    }
}
