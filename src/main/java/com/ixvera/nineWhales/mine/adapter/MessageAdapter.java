/*
 * Builds the message-center list with one row per message category: the category name, a preview
 * and time of its latest message, and an icon chosen from the item's msg_type.
 */
package com.ixvera.nineWhales.mine.adapter;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.nineWhales.mine.R;
import com.ixvera.nineWhales.mine.bean.MessageBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MessageAdapter extends CommonQuickAdapter<MessageBean> {

    public MessageAdapter() {
        super(R.layout.item_messaage);


    }

    @Override
    protected void convert(BaseViewHolder holder, MessageBean item) {
        holder.setText(R.id.tv_title, item.getName());
        // When new_msg is null, the preview and time views are hidden and given empty text, and
        // the ternaries keep getContent and getCreate_time from being called on null.
        holder.setGone(R.id.tv_message, item.getNew_msg() == null)
                .setGone(R.id.tv_time, item.getNew_msg() == null)
                .setText(R.id.tv_message, item.getNew_msg() == null ? "" : item.getNew_msg().getContent())
                .setText(R.id.tv_time, item.getNew_msg() == null ? "" : item.getNew_msg().getCreate_time());
        // Same type-to-icon mapping as AwardAdapter: for example, msg_type 3 shows icon_dz, and
        // types outside 1 to 6 set no image.
        switch (item.getMsg_type()) {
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
