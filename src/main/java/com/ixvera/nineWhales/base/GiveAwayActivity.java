/*
 * Shows a success screen whose title and message come from the integer "type" intent extra. A
 * missing extra (-1) means a gift was sent, 1 a published video, 2 a submitted application, 3 a
 * bound bank card and 4 a completed top-up. ButterKnife binds the four text views in onCreate, and
 * the back control closes the screen.
 */
package com.ixvera.nineWhales.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * @desc : 提交成功
 */
public class GiveAwayActivity extends BaseActivity {

    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_tips1)
    TextView tvTips1;
    @BindView(R.id.tv_tips2)
    TextView tvTips2;
    @BindView(R.id.tv_flash)
    TextView tvFlash;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_give_away;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void initViewsAndEvents() {
        // Defaults to -1 when the extra is absent, so that case gets the gift text. Any value
        // outside -1 to 4 leaves the layout's own texts and title untouched.
        int type = getIntent().getIntExtra("type", -1);
        if (type == -1) {
            initTitle("赠送成功");
            tvTips.setText("礼物赠送成功");
        } else if (type == 1) {
            initTitle("发布成功");
            tvTips.setText("视频发布成功，等待后台管理员审核。\n审核中的视频可以在个人中心查看");
            // Only types 1 and 2 reveal tvFlash, and tapping it closes the screen.
            tvFlash.setVisibility(View.VISIBLE);
            tvFlash.setOnClickListener(view ->
                    finish());
        } else if (type == 2) {
            initTitle("提交申请");
            tvTips.setText("资料已提交平台审核,审核通过后即可登录");
            tvFlash.setVisibility(View.VISIBLE);
            tvFlash.setOnClickListener(view ->
                    finish());
        } else if (type == 3) {
            initTitle("绑定成功");
            tvTips.setText("银行卡绑定成功");
        } else if (type == 4) {
            initTitle("充值成功");
            String order_money = getIntent().getStringExtra("order_money");
            // A payType of 1, also the default, is labelled as Alipay and any other value as
            // WeChat. For example, payType 2 with order_money "50" shows the WeChat label and
            // "充值金额: 50元".
            int payType = getIntent().getIntExtra("payType", 1);
            tvTips1.setText("充值方式: " + (payType == 1 ? "支付宝支付" : "微信支付"));
            tvTips2.setText("充值金额: " + order_money + "元");
            tvTips.setText("充值成功");
        }


    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
