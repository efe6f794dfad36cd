/*
 * Shows the state of an account-cancellation request. Its text and icon depend on the "type" and
 * "describe" extras. Type 1 shows a pending request with its reason, and any other type shows a
 * confirmation that the request was sent.
 */
package com.ixvera.nineWhales.settings;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.nineWhales.base.BaseActivity;

public class SubmitAccountActivity extends BaseActivity {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_submit_account;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("注销账号");
        // With no "type" extra the default is 1, so the screen then shows the pending state.
        int type = getIntent().getIntExtra("type", 1);
        if (type == 1) {

            String describe = getIntent().getStringExtra("describe");
            tvStatus.setText("处理中");
            ivStatus.setImageResource(R.mipmap.icon_review_wait);
            // A missing "describe" extra is concatenated as the text "null".
            tvDescribe.setText("注销原因:"+describe);
        } else {
            tvStatus.setText("注销申请提交成功！");
            ivStatus.setImageResource(R.mipmap.icon_review_sucss);
            tvDescribe.setText("我们工作人员将会对您的账号进行审核，审核通\n过后，账号将会被注销，请知悉");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds through SubmitAccountActivity_ViewBinding so the status views and the back handler
        // are set up.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        // Back only closes this screen and leaves the request state unchanged.
        finish();
    }
}
