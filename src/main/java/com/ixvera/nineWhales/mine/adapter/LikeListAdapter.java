/*
 * Shows video cover rows and wires management actions for a user's own works. The cover loads for
 * every item. When isWorks is set, the pinned badge and a long-press callback are bound; if
 * isSetup is also set, a bar with pin/unpin and delete buttons is bound too. Every action goes
 * through one optional OnLikeClickListener that the owner sets.
 */
package com.ixvera.nineWhales.mine.adapter;

import android.view.View;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.RadiusImageView;
import com.ixvera.lib.tiktok.bean.VideoItemBean;
import com.ixvera.nineWhales.mine.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LikeListAdapter extends CommonQuickAdapter<VideoItemBean> {
    /**
     * Null until setLikeClickListener is called; each callback checks it, so gestures before then
     * do nothing.
     */
    private OnLikeClickListener listener;

    public LikeListAdapter() {
        super(R.layout.item_like_adapter);
    }

    public void setLikeClickListener(OnLikeClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, VideoItemBean item) {
        RadiusImageView ivImage = baseViewHolder.getView(R.id.iv_master_img);
        ImageLoader.loadNetImage(getContext(), item.image_url, R.mipmap.ic_logo_share, ivImage);
        if (item.isWorks) {
            // top equal to 1 marks a pinned work; it drives both this badge and the pin button
            // label below.
            if (item.top == 1) {
                baseViewHolder.setVisible(R.id.tv_top,true);
            } else {
                baseViewHolder.setVisible(R.id.tv_top,false);
            }
            baseViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (null != listener) {
                        // The position is read when the gesture happens, not at bind time, so it
                        // matches the row's current place after inserts or removals.
                        listener.OnLongClickListener(baseViewHolder.getLayoutPosition(), item);
                    }
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
            if (item.isSetup) {
                if (item.top == 1) {
                    // A pinned item (top 1) gets the unpin label and any other item the pin label;
                    // both go to the same onToppingListener callback.
                    baseViewHolder.setText(R.id.tv_topping,"取消置顶");
                } else {
                    baseViewHolder.setText(R.id.tv_topping,"置顶");
                }
                baseViewHolder.setVisible(R.id.ll_button_view, true);
                baseViewHolder.findView(R.id.tv_topping).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != listener) {
                            listener.onToppingListener(baseViewHolder.getLayoutPosition(), item);
                        }
                    }
                });
                baseViewHolder.findView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != listener) {
                            listener.onDeleteListener(baseViewHolder.getLayoutPosition(), item);
                        }
                    }
                });
            } else {
                baseViewHolder.setVisible(R.id.ll_button_view, false);
            }

        }
    }

    public interface OnLikeClickListener {

        void onToppingListener(int position, VideoItemBean model);

        void OnLongClickListener(int position, VideoItemBean model);

        void onDeleteListener(int position, VideoItemBean model);
    }
}
