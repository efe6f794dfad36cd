/*
 * Declares a comment-list adapter over the item_messaage_comment layout that inflates rows.
 */
package com.ixvera.nineWhales.mine.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.nineWhales.mine.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CommentAdapter extends CommonQuickAdapter {

    public CommentAdapter() {
        super(R.layout.item_messaage_comment);


    }

    /**
     * Neither bind method sets any view, so rows show only what the layout itself holds.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Object item) {

    }
}
