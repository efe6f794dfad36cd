/*
 * Lists system-message rows of one kind. Title, content and time come from each item, and the icon
 * comes from the message type fixed at construction, so every row in one adapter shows the same
 * icon.
 */
package com.ixvera.nineWhales.mine.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.nineWhales.mine.R;
import com.ixvera.nineWhales.mine.bean.SystemMessageBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AwardAdapter extends CommonQuickAdapter<SystemMessageBean.DataBean> {
    /**
     * Message type from 1 to 6, fixed for the adapter's lifetime; convert uses it to pick the icon
     * instead of any per-item field.
     */
    private final int mesType;

    public AwardAdapter(int mesType) {
        super(R.layout.item_messaage_award);
        this.mesType = mesType;

    }

    @Override
    protected void convert(BaseViewHolder holder, SystemMessageBean.DataBean item) {
        holder.setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getCreate_time());
        // Values outside 1 to 6 match no case and set no image.
        switch (mesType) {
            case 1:
                holder.setImageResource(R.id.civ, R.mipmap.icon_xt);
                break;
            case 2:
                holder.setImageResource(R.id.civ, R.mipmap.icon_jl);
                break;
            case 3:
                holder.setImageResource(R.id.civ, R.mipmap.icon_dz);
                break;
            case 4:
                holder.setImageResource(R.id.civ, R.mipmap.icon_pl);
                break;
            case 5:
                holder.setImageResource(R.id.civ, R.mipmap.icon_gz);
                break;
            case 6:
                holder.setImageResource(R.id.civ, R.mipmap.icon_qb);
                break;

        }
    }
}
