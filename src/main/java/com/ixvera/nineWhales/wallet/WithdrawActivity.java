/*
 * Lets the user withdraw coins from the balance passed in the intent as a MyMoneyBean. On setup
 * the balance is truncated to two decimals, shown as the hint and used as the input filter's
 * ceiling; the fee text and the withdrawal rule are also loaded. A withdraw click checks the
 * entered amount against that balance and the minimum, sends a tenth of it through
 * WithdrawPresenter with this activity as callback, and locks the button. getSucc or getError
 * unlock it, and a response with code 1 opens SubmitReviewActivity and closes this screen.
 */
package com.ixvera.nineWhales.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.base.utils.MoneyInputFilter;
import com.ixvera.base.utils.StringUtils;
import com.ixvera.base.utils.ToastUtils;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.dialog.ProgressUtils;
import com.ixvera.nineWhales.base.interfaces.CommonBack;
import com.ixvera.nineWhales.base.manager.AccountManger;
import com.ixvera.nineWhales.wallet.bean.MyMoneyBean;
import com.ixvera.nineWhales.wallet.bean.WithdrawConnetBean;
import com.ixvera.nineWhales.wallet.dialog.WithdrawalRulesDialog;
import com.ixvera.nineWhales.wallet.presenter.WithdrawPresenter;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class WithdrawActivity extends BaseActivity implements CommonBack<BaseResponse> {

    @BindView(R2.id.img_back)
    ImageView imgBack;
    @BindView(R2.id.right_title)
    TextView rightTitle;
    @BindView(R2.id.edt_money)
    EditText edtMoney;
    @BindView(R2.id.rg_pay)
    RadioGroup rgPay;
    @BindView(R2.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R2.id.tv_fee)
    TextView tvFee;//手续费
    @BindView(R2.id.tv_all)
    TextView tvAll;//全部
    private WithdrawConnetBean withdrawConnetBeans;
    private WithdrawPresenter withdrawPresenter;

    //获取支付的类型
    private String mPayName = "微信";
    /**
     * Payout type sent to the server; starts at "3", the value the radio listener assigns for
     * rb_bank, until another button is checked.
     */
    private String type = "3";
    private MyMoneyBean myMoneyBean;
    /**
     * Balance truncated to two decimals; set only when myMoneyBean is present, which is why every
     * read of it checks the bean first.
     */
    private BigDecimal divide;
    /**
     * Stays null until the rule request succeeds; the rule row ignores clicks until then.
     */
    private String rule;

    @Override
    protected void getIntentData(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // Reads the balance bean under the key "data"; without it, the hint, fee text and
            // input ceiling are never set.
            myMoneyBean = (MyMoneyBean) bundle.getSerializable("data");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("提现");
        rightTitle.setText("明细");
        rightTitle.setTextColor(getResources().getColor(R.color.color_666666));
        rightTitle.setVisibility(View.VISIBLE);
        if (myMoneyBean!=null){
            String user_virtual_money = myMoneyBean.getUser_virtual_money();
            // Scale 2 with RoundingMode.DOWN truncates instead of rounding, so a balance of
            // "12.349" becomes 12.34 rather than 12.35.
            divide = new BigDecimal(user_virtual_money).divide(BigDecimal.ONE, 2, RoundingMode.DOWN);
            edtMoney.setHint(divide.toString());
            if (tvFee != null) {
                // A user_type of 1 shows the dr_ fee field and any other type shows the general
                // withdraw fee, both as a percentage.
                if (AccountManger.getInstance().getUserInfo().getUser_type()==1){
                    tvFee.setText("提现收取 " + myMoneyBean.getDr_withdraw_handling_fee() + "% 的手续费");
                }else {
                    tvFee.setText("提现收取 " + myMoneyBean.getWithdraw_handling_fee() + "% 的手续费");
                }
            }
            MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
            // MoneyInputFilter receives the truncated balance as its maximum value.
            moneyInputFilter.setMaxValue(divide.doubleValue());
            edtMoney.setFilters(new InputFilter[]{moneyInputFilter});
        }
        withdrawPresenter = new WithdrawPresenter(mActivity);
        //获取提现规则
        withdrawPresenter.getWithdrawRule(new CommonBack<String>() {
            // A failed rule request is ignored, leaving rule null.
            @Override
            public void getSucc(String data) {
                rule = data;
            }

            @Override
            public void getError(int code, String error) {

            }
        });
        initRgPay();
    }


    @OnClick({R2.id.right_title, R2.id.tv_withdraw, R2.id.tv_all, R2.id.ll_withdraw_rule})
    public void setClick(View view) {
        int viewID = view.getId();
        if (viewID == R.id.right_title) {//明细
            routeActivity("/wallet/withdraw_detail");
        } else if (viewID == R.id.tv_withdraw) {//提现
            String money = edtMoney.getText().toString().trim();
            if (!StringUtils.isEmpty(money)) {
                double amount = StringUtils.toDouble(money);
                // With no balance bean userMoney stays 0, so any positive amount is refused here
                // and 0 is left to the server.
                double userMoney = 0;
                if (myMoneyBean != null) {
                    userMoney = divide.doubleValue();
                }
                // Compares against the truncated balance: with 12.34 available, 12.34 passes and
                // 12.35 is refused.
                if (amount > userMoney) {
                    ToastUtils.show(mActivity, "金币不足");
                    return;
                }

                //最低提现金额
                if (myMoneyBean != null && amount < Double.parseDouble(myMoneyBean.getMin_withdraw_money())) {
                    ToastUtils.show(mActivity, "最低提现" + myMoneyBean.getMin_withdraw_money());
                    return;
                }
              // The amount sent is the entered figure divided by ten; BigDecimal keeps it exact,
              // so entering 125 sends "12.5" and 7.5 sends "0.75".
              BigDecimal a = new BigDecimal(money);
              BigDecimal quotient = a.divide(BigDecimal.TEN);
              String sendMoney = quotient.toString();
              // The button stays disabled and the progress dialog stays shown until getSucc or
              // getError runs.
              tvWithdraw.setEnabled(false);
              ProgressUtils.showDialog(this, "");
              withdrawPresenter.getWithdraw(sendMoney, type, "", this);
            } else {
                ToastUtils.show(mActivity, "请输入提现金币");
            }
        } else if (viewID == R.id.tv_all) {
            if (myMoneyBean != null) {
                // Fills in the truncated balance, the same value used for the hint and the
                // ceiling.
                edtMoney.setText(divide.toString());
            }
        } else if (viewID == R.id.ll_withdraw_rule) {
            if (rule != null) {
                //提现规则
                new WithdrawalRulesDialog(mActivity, "提现规则", rule).show();
            }
        }
    }


    private void initRgPay() {
        rgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // mPayName keeps the checked button's label, which is later passed to the review
                // screen as "type".
                RadioButton rb = group.findViewById(checkedId);
                mPayName = rb.getText().toString();
                // Button IDs other than these three leave type unchanged, while mPayName still
                // takes the new label.
                if (checkedId == R.id.rb_wechat) {
                    type = "1";
                } else if (checkedId == R.id.rb_ali) {
                    type = "2";
                } else if (checkedId == R.id.rb_bank) {
                    type = "3";
                }
            }
        });
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    public void getSucc(BaseResponse data) {
        // The button is re-enabled and the progress dialog dismissed for every response.
        tvWithdraw.setEnabled(true);
        ProgressUtils.dissDialog();
        if (data != null) {
            // Only code 1 navigates; the money extra repeats the divide-by-ten on the current
            // field text, e.g. 125 gives 12.5. The server's msg is toasted whatever the code.
            if (data.code==1) {
                ProgressUtils.dissDialog();
                Bundle bundle = new Bundle();
                bundle.putString("type", mPayName);
                BigDecimal a = new BigDecimal(edtMoney.getText().toString().trim());
                BigDecimal quotient = a.divide(BigDecimal.TEN);
                bundle.putDouble("money", quotient.doubleValue());
                openActivity(SubmitReviewActivity.class, bundle);
                finish();
            }
            ToastUtils.show(mActivity, data.msg);
        }
    }

    @Override
    public void getError(int code, String error) {
        tvWithdraw.setEnabled(true);
        ProgressUtils.dissDialog();
        // Shows the error text from the presenter; the input is kept, so the user can retry.
        ToastUtils.show(mActivity, error);
    }
}
