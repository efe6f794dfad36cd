/*
 * Shows the user's submitted works with their review state: time, remark, cover and a topic-tagged
 * title, with delete and edit buttons registered for child clicks.
 */
package com.ixvera.nineWhales.mine.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.ixvera.base.adapter.CommonQuickAdapter;
import com.ixvera.base.baseapp.AppManager;
import com.ixvera.nineWhales.base.DrawableTextView;
import com.ixvera.nineWhales.mine.R;
import com.ixvera.nineWhales.mine.bean.WorkAudotModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WorkAuditAdapter extends CommonQuickAdapter<WorkAudotModel.DataBean> {
    public WorkAuditAdapter() {
        super(R.layout.item_work_audit);
        addChildClickViewIds(R.id.tv_delete, R.id.tv_edit, R.id.tv_deletes);
    }

    @Override
    protected void convert(BaseViewHolder holder, WorkAudotModel.DataBean item) {
        // check 0 hides the error block and shows the review block, 1 hides both, and 2 shows the
        // error block and hides review; any other value shows both.
        holder.setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_remark, item.getRemark() + "")
                .setGone(R.id.ll_error, item.getCheck() == 1 || item.getCheck() == 0)
                .setGone(R.id.ll_review, item.getCheck() == 2 || item.getCheck() == 1);
        ImageView img = holder.getView(R.id.iv_image);
        Glide.with(img).load(item.getImage_url()).into(img);
        DrawableTextView tvContent = holder.getView(R.id.tv_content);
        // With cate_title "Dance" and file_name "Clip", totalText is "#Dance Clip" and topicText
        // is "#Dance". Both go to setTitle along with the color, and the current activity from
        // AppManager is passed as the context.
        String totalText = String.format("#%s %s", item.getCate_title(), item.getFile_name());
        String topicText = String.format("#%s", item.getCate_title());
        tvContent.setTitle(AppManager.getAppManager().currentActivity(), Color.parseColor("#3C71FF"), totalText, topicText);
    }
}
