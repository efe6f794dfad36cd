/*
 * Binds each comment row: the avatar, nickname, content and time, plus all of the comment's
 * replies joined into one text view, one "nickname：content" line per reply. Rows are recycled, so
 * both the reply text and its visibility are set on every bind.
 */
package com.ixvera.lib.tiktok.comment.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.lib.tiktok.R;
import com.ixvera.lib.tiktok.comment.bean.CommentBean;

/**
 * 视频评论列表，回复显示在评论下方
 */
public class VideoCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {
    /**
     * Listener stored by setDel; its interface receives a position.
     */
    private Del del;

    public VideoCommentAdapter() {
        super(R.layout.item_video_comment);
    }

    public void setDel(Del del) {
        this.del = del;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        // ava_default is the placeholder image passed to the loader with the avatar URL.
        ImageLoader.loadNetImage(getContext(), item.head_img, R.mipmap.ava_default, helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_nickname, item.user_nickname)
                .setText(R.id.tv_content, item.content)
                .setText(R.id.tv_time, item.create_time);
        TextView tvChild = helper.getView(R.id.tv_child);
        StringBuilder replies = new StringBuilder();
        if (item.child != null) {
            for (CommentBean child : item.child) {
                // A newline goes only between entries, so two replies give "A：x\nB：y" with no
                // blank line at either end.
                if (replies.length() > 0) {
                    replies.append("\n");
                }
                replies.append(child.user_nickname).append("：").append(child.content);
            }
        }
        tvChild.setText(replies);
        // A null or empty child list leaves replies empty, so the view is GONE instead of leaving
        // a blank gap.
        tvChild.setVisibility(replies.length() > 0 ? View.VISIBLE : View.GONE);
    }

    public interface Del {
        void del(int position);
    }
}
