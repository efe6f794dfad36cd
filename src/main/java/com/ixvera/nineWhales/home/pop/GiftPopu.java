/*
 * Bottom popup for sending gifts on a video. It shows the current user's balance and level
 * progress, a four-column gift grid and a count field with plus and minus buttons. Tapping a gift
 * marks it as the only selected item and stores its position in the shared index field. The
 * give-away button reads that index and passes the video id, count text, gift id and score to
 * GiftClickListener. Both action buttons do nothing, and do not dismiss the popup, unless a
 * listener has been set.
 */
package com.ixvera.nineWhales.home.pop;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.base.baseapp.AppManager;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.nineWhales.base.R;
import com.ixvera.nineWhales.base.bean.UserInfo;
import com.ixvera.nineWhales.base.manager.AccountManger;
import com.ixvera.nineWhales.home.adapter.GiftAdapter;
import com.ixvera.nineWhales.home.bean.GiftBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class GiftPopu extends BottomPopupView {
    /**
     * Gift entries handed to the adapter in onCreate; index refers to positions in the adapter's
     * list.
     */
    private final List<GiftBean> data;
    private final Context context;
    private final String video_id;

    public GiftClickListener getGiftClickListener() {
        return giftClickListener;
    }

    public void setGiftClickListener(GiftClickListener giftClickListener) {
        this.giftClickListener = giftClickListener;
    }

    /**
     * Settable directly or through the setter; while null, the give-away and recharge taps are
     * ignored.
     */
    public GiftClickListener giftClickListener;


    public GiftPopu(Context context, List<GiftBean> data, String video_id) {
        super(context);
        this.context = context;
        this.data = data;
        this.video_id = video_id;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.item_gift_popu;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView iv_icon = findViewById(R.id.iv_icon);
        ProgressBar pb = findViewById(R.id.pb);
        TextView tv_pb = findViewById(R.id.tv_pb);
        RelativeLayout ll_progress = findViewById(R.id.ll_progress);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        ImageView iv_delete = findViewById(R.id.iv_delete);
        EditText et_input = findViewById(R.id.et_input);
        ImageView iv_add = findViewById(R.id.iv_add);
        TextView tv_balance = findViewById(R.id.tv_balance);
        TextView tv_give_away = findViewById(R.id.tv_give_away);
        TextView tv_recharge = findViewById(R.id.tv_recharge);
        // Assumes a logged-in user, since userInfo is dereferenced without a null check.
        UserInfo userInfo = AccountManger.getInstance().getUserInfo();

        tv_balance.setText("余额：" + userInfo.getUser_virtual_money());
        // The bar spans below_level_score and is filled by upgrade_score; for example, max 500
        // with progress 200 shows 40 percent.
        pb.setMax(userInfo.getBelow_level_score());
        pb.setProgress(userInfo.getUpgrade_score());
        // When below_user_level is 0 only the level is shown, such as "3"; otherwise both appear,
        // such as "3 - 4".
        if (userInfo.below_user_level == 0) {
            tv_pb.setText(userInfo.user_level + "");
        } else {
            tv_pb.setText(userInfo.user_level + " - " + userInfo.below_user_level);
        }
        ImageLoader.loadNetImage(context, userInfo.getLevel_icon(), iv_icon);

        //礼物列表
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        GiftAdapter adapter = new GiftAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setList(data);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Clears every item's flag before setting the tapped one, so at most one gift is
                // selected; the count resets to 1 with the cursor after it.
                GiftBean giftBean = adapter.getData().get(position);
                index = position;
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setSelect(false);
                }
                giftBean.setSelect(true);
                adapter.notifyDataSetChanged();
                et_input.setText("1");
                et_input.setSelection(1);
            }
        });


        tv_give_away.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means no gift has been tapped since the popup was created.
                if (index == -1) {
                    ToastUtils.show(AppManager.getAppManager().currentActivity(), "请选择礼物");
                    return;
                }
                // A cleared count sends nothing.
                if (et_input.getText().toString().trim().isEmpty()) {
                    ToastUtils.show(AppManager.getAppManager().currentActivity(), "最少一个");
                    return;
                }
                GiftBean giftBean = adapter.getData().get(index);

                // The score of the selected gift goes out with the request as given; it is not
                // multiplied by the count.
                int score = giftBean.getScore();
                if (giftClickListener != null) {
                    // The count is passed as the field's raw text, neither trimmed nor parsed.
                    giftClickListener.giveAway(video_id, et_input.getText().toString(), giftBean.getId(), score);

                    dismiss();
                }


            }
        });

        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count lives only in the EditText, so each tap parses it again; a cleared
                // field counts as 0.
                String count = et_input.getText().toString().trim();
                // Integer.parseInt throws on non-digit text or on values beyond int range; for
                // example, "12" becomes "13".
                int num = count.isEmpty() ? 0 : Integer.parseInt(count);
                et_input.setText(String.valueOf(num + 1));
                // Moves the cursor to the end so further typing appends.
                et_input.setSelection(et_input.getText().toString().length());
            }
        });

        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String count = et_input.getText().toString().trim();
                int num = count.isEmpty() ? 0 : Integer.parseInt(count);
                // The count never drops below 1: "2" becomes "1", while "1" or an empty field only
                // shows the toast.
                if (num <= 1) {
                    ToastUtils.show(AppManager.getAppManager().currentActivity(), "最少一个");
                    return;
                }
                et_input.setText(String.valueOf(num - 1));
                et_input.setSelection(et_input.getText().toString().length());
            }
        });

        tv_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only after handing off to the listener, matching the give-away path.
                if (giftClickListener != null) {
                    giftClickListener.recharge();
                    dismiss();
                }
            }
        });
    }

    /**
     * Shared between the grid click handler, which writes it, and the give-away handler, which
     * reads it.
     */
    private int index = -1;

    public interface GiftClickListener {
        /**
         * gift_num is the count field's text, gift_id and score come from the selected GiftBean.
         */
        void giveAway(String video_id, String gift_num, int gift_id, int score);

        void recharge();
    }
}
