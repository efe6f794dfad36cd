/*
 * Shows one withdrawal's progress. It takes the id from the "id" intent extra, fetches the record
 * from the wallet API, and fills in the amounts, bank, order number and a timeline whose rows and
 * labels depend on check_status. A fetch runs when the screen is set up and again on every
 * onRestart. A successful response is kept in data, which the right-title click later reads to
 * prefill MakingInvoiceActivity along with withdrawId. Failed requests change nothing on screen.
 */
package com.ixvera.nineWhales.wallet;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.MyBaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.WalletRequestApi;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.wallet.bean.WithdrawScheduleBean;

/**
 * @Description 提现进度
 */
public class WithdrawScheduleActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_handling)
    TextView tvHandling;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_bill)
    TextView tvBill;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_overrule)
    TextView tvOverrule;
    @BindView(R.id.tv_time_initiate)
    TextView tvTimeInitiate;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_status_bar)
    RelativeLayout rlStatusBar;
    @BindView(R.id.ll_bill)
    LinearLayout llBill;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_overrule)
    LinearLayout llOverrule;
    @BindView(R.id.tv_time_bill)
    TextView tvTimeBill;
    @BindView(R.id.ll_payment)
    LinearLayout llPayment;
    @BindView(R.id.tv_time_payment)
    TextView tvTimePayment;
    @BindView(R.id.tv_time_turn)
    TextView tvTimeTurn;
    @BindView(R.id.ll_turn)
    LinearLayout llTurn;
    @BindView(R.id.ll_review)
    LinearLayout llReview;
    @BindView(R.id.tv_tv_time_audit)
    TextView tvTvTimeAudit;
    /**
     * String id from the "id" extra, put there by WithdrawDetailActivity; it is used both for
     * fetching and for the invoice screen.
     */
    private String withdrawId;

    /**
     * Last successful response, or null before the first one; onViewClicked reads its invoice
     * fields.
     */
    private WithdrawScheduleBean data;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdraw_schedule;
    }

    @Override
    protected void initViewsAndEvents() {
        withdrawId = getIntent().getStringExtra("id");
        loadData(withdrawId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Fetches again each time the screen comes back, so a status changed elsewhere is shown.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        loadData(withdrawId);
    }

    private void loadData(String id) {
        // The endpoint path is resolved by WalletRequestApi.getUrl and takes the withdrawal id as
        // withdraw_id.
        String url = WalletRequestApi.getUrl("/api/v1/627a543795ee7");
        ProRequest
                .get(this)
                .setUrl(url)
                .addParam("withdraw_id", id)
                .build()
                .postAsync(new ICallback<MyBaseResponse<WithdrawScheduleBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<WithdrawScheduleBean> response) {
                        // Only successful responses update the views; an unsuccessful one or
                        // onFail leaves the screen as it was.
                        if (response.isSuss()) {
                            data = response.data;

                            // Both tvAmount and tvMoney come from cash_fee. For example, a
                            // cash_fee of 100.00 shows as "￥100.00" and "-100.00", and the
                            // handling fee gets the same "￥" prefix.
                            tvAmount.setText("￥" + data.getCash_fee());
                            tvHandling.setText("￥" + data.getHandling_fee());
                            tvMoney.setText("-" + data.getCash_fee());
                            tvBill.setText(data.getInvoice_remark());
                            tvApply.setText(data.getCreate_time());
                            tvBank.setText(data.getCardname());
                            tvNumber.setText(data.getOrder_no());

                            final int state = data.getCheck_status();
                            final String checkReason = data.getCheck_reason();
                            final String cashTime = data.getCash_time();
                            // Only states 1 and 5 show the right title, which opens
                            // MakingInvoiceActivity; a reload in another state hides it again.
                            if (state == 1 || state ==5) {
                                rightTitle.setVisibility(View.VISIBLE);
                            } else {
                                rightTitle.setVisibility(View.GONE);
                            }
                            tvTimeInitiate.setText(data.getCreate_time());
                            // Each case changes only some views, so the rows it does not touch
                            // keep the state set by the layout or by an earlier load. States other
                            // than 0–5 change no timeline views.
                            switch (state) {
                                // State 0 sets a status label and the icon_state_2 marker, and
                                // hides the bill and overrule rows.
                                case 0:
                                    tvState.setText("审核中");
                                    view.setBackgroundResource(R.drawable.icon_state_2);

                                    llBill.setVisibility(View.GONE);
                                    llOverrule.setVisibility(View.GONE);
                                    break;
                                // State 1 shows the review row with check_time, sets a dark status
                                // label with the icon_state_4 marker, and hides the overrule and
                                // bill rows.
                                case 1:
                                    llReview.setVisibility(View.VISIBLE);
                                    tvTvTimeAudit.setText(data.getCheck_time());
                                    tvState.setText("上传发票");
                                    llOverrule.setVisibility(View.GONE);
                                    llBill.setVisibility(View.GONE);


                                    tvState.setTextColor(Color.parseColor("#333333"));
                                    view.setBackgroundResource(R.drawable.icon_state_4);

                                    break;
                                // State 2 shows the turn row dated by check_time and hides
                                // llState, so the status label and marker are not updated.
                                case 2:
                                    llTurn.setVisibility(View.VISIBLE);
                                    tvTimeTurn.setText(data.getCheck_time());
                                    llBill.setVisibility(View.GONE);
                                    // In state 2, tvOverrule shows check_reason. In state 5, it
                                    // shows cash_time.
                                    tvOverrule.setText(checkReason);

                                    llState.setVisibility(View.GONE);

                                    break;
                                // State 3 shows the review row with check_time and sets a blue
                                // status label with the icon_state_2 marker.
                                case 3:
                                    llOverrule.setVisibility(View.GONE);

                                    llReview.setVisibility(View.VISIBLE);
                                    tvTvTimeAudit.setText(data.getCheck_time());
                                    tvState.setText("发票审核中");

                                    tvState.setTextColor(Color.parseColor("#1D8EFF"));
                                    view.setBackgroundResource(R.drawable.icon_state_2);
                                    break;
                                // State 4 shows the review and payment rows; cash_time fills both
                                // the bill time and the payment time, and llState is hidden.
                                case 4:
                                    llOverrule.setVisibility(View.GONE);

                                    llReview.setVisibility(View.VISIBLE);
                                    tvTvTimeAudit.setText(data.getCheck_time());
                                    llPayment.setVisibility(View.VISIBLE);
                                    tvTimeBill.setText(cashTime);
                                    tvTimePayment.setText(cashTime);

                                    llState.setVisibility(View.GONE);

                                    break;
                                case 5:
                                    // llState is made visible again here because a state 2 or 4
                                    // load may have hidden it before.
                                    llState.setVisibility(View.VISIBLE);
                                    tvOverrule.setText(cashTime);

                                    llReview.setVisibility(View.VISIBLE);
                                    tvTvTimeAudit.setText(data.getCheck_time());
                                    tvState.setText("再次上传");

                                    tvState.setTextColor(Color.parseColor("#333333"));
                                    view.setBackgroundResource(R.drawable.icon_state_4);
                                    break;

                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_back, R.id.right_title})
    public void onViewClicked(View view) {
        // rl_back closes the screen; right_title opens the invoice screen.
        int id = view.getId();
        if (id == R.id.rl_back) {
            finish();
        } else if (id == R.id.right_title) {
            //上传发票
            Bundle bundle = new Bundle();
            bundle.putString("id", withdrawId);
            // Unlike the list screen, which sends empty strings, this prefills the invoice screen
            // with the stored invoice image, id and remark from data.
            bundle.putString("image", data.getInvoice_img());
            bundle.putString("imageId", data.getInvoice_id() + "");
            bundle.putString("desc", data.getInvoice_remark());
            openActivity(MakingInvoiceActivity.class, bundle);
        }
    }
}
