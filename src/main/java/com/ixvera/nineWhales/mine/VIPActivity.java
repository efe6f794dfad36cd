/*
 * Shows the locally saved user's level card: avatar, nickname, current level, points still needed,
 * a progress bar and the level rules text. Tapping the back row closes the screen.
 */
package com.ixvera.nineWhales.mine;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.base.imageload.ImageLoader;
import com.ixvera.base.widget.CircleImageView;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.bean.UserInfo;
import com.ixvera.nineWhales.base.manager.AccountManger;

@Route(path = "/mine/vip")
public class VIPActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_next_level)
    TextView tvNextLevel;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initViewsAndEvents() {
        // Reads the user stored in AccountManger; nothing is fetched from the network.
        UserInfo userInfo = AccountManger.getInstance().getUserInfo();
        ImageLoader.displayCircle(this, ivHead, userInfo.getHead_img(), R.mipmap.ava_default);
        tvName.setText(userInfo.getUser_nickname());
        tvGrade.setText("当前等级:LV."+userInfo.user_level);
        // A remaining score of 0 is shown as the top level.
        if(userInfo.below_level_score == 0) {
            tvNextLevel.setText("已到最高等级");
        } else {
            tvNextLevel.setText("距下一等级还差"+userInfo.below_level_score+"经验");
        }
        // The bar spans earned plus remaining points; for example, upgrade_score 30 and
        // below_level_score 70 give max 100 and progress 30.
        pb.setMax(userInfo.below_level_score+userInfo.upgrade_score);
        pb.setProgress(userInfo.upgrade_score);
        tvTips.setText(userInfo.user_level_rule);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
