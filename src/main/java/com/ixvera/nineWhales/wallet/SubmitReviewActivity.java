/*
 * Shows a confirmation that a withdrawal request was submitted, with the amount taken from the
 * launching Bundle. getBundleData stores the "money" extra in mMoney, and initViewsAndEvents
 * writes it into the two bound text views.
 */
package com.ixvera.nineWhales.wallet;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.nineWhales.base.BaseActivity;

/**
 * @ClassName: SubmitReviewActivity
 * @Descripe: 申请提交审核
 */
public class SubmitReviewActivity extends BaseActivity {
  @BindView(R2.id.tv_type)
  TextView tvType;
  @BindView(R2.id.tv_money)
  TextView tvMoney;
  private String mType = "微信";
  private double mMoney = 0d;

  @Override
  protected void getBundleData(Bundle extras) {
    mType = extras.getString("type");
    // getDouble gives 0.0 when the key is missing. The amount is printed in Java's double form, so
    // 12.5 shows as "12.5元" and 100 as "100.0元".
    mMoney = extras.getDouble("money");
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_submit_review;
  }

  @Override
  protected void initViewsAndEvents() {
    this.initTitle("提现申请成功");
    tvType.setText("提现方式：银行卡");
    tvMoney.setText("提现金额：" + mMoney + "元");
  }

  @Override
  protected boolean setStatusBarTrans() {
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }
}
