/*
 * Shows the user's wallet: balance figures from one request, a paged list of money movements from
 * another, and a bank card lookup that decides whether withdrawal can open. onResume reloads all
 * three each time the screen returns, and pull-to-refresh reloads the balance and the first page.
 * The page field is shared between the refresh listener and the detail callback. The callback
 * reads page to tell a first-page reply from a later one. Buttons lead to binding, recharge, bill
 * and withdrawal screens, and the loaded MyMoneyBean is passed to withdrawal.
 */
package com.ixvera.nineWhales.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.WalletRequestApi;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.http.MyBaseResponse;
import com.ixvera.nineWhales.wallet.adapter.UserWalletAdapter;
import com.ixvera.nineWhales.wallet.bean.BindingAccBean;
import com.ixvera.nineWhales.wallet.bean.MoneyDetailBean;
import com.ixvera.nineWhales.wallet.bean.MyMoneyBean;
import com.ixvera.nineWhales.wallet.dialog.WithdrawalRulesDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @ClassName: UserWalletActivity
 * @Descripe: 用户钱包
 */
@Route(path = "/wallet/user_wallet")
public class UserWalletActivity extends BaseActivity {

    @BindView(R2.id.img_back)
    ImageView imgBack;
    @BindView(R2.id.right_title)
    TextView rightTitle;
    @BindView(R2.id.tv_wallet)
    TextView tvWallet;
    @BindView(R2.id.tv_freeze)
    TextView tvFreeze;
    @BindView(R2.id.iv_tips)
    ImageView ivTips;
    @BindView(R2.id.ll_freeze)
    LinearLayout llFreeze;
    @BindView(R2.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R2.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R2.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R2.id.rv_content)
    RecyclerView rlvList;
    @BindView(R2.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private UserWalletAdapter mUserWalletAdapter;

    private int page = 1;
    /**
     * Movement filter sent only with the first load in initViewsAndEvents; the other calls pass 0
     * directly.
     */
    private int change_type = 0;
    /**
     * The last balance reply. It is null until getWallet succeeds and is passed to
     * WithdrawActivity as it is.
     */
    private MyMoneyBean bean;
    private BindingAccBean bankCard = null;// 用于记录是否已经绑定过银行卡

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initViewsAndEvents() {
        this.initStatusBar(false);
        this.initTitle("我的钱包");
        this.initRightTextTitle("绑定银行卡");

        // Because load-more is disabled, in practice only pull-to-refresh triggers reloads through
        // this listener.
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request; onFail steps it back so a retry asks for
                // the same page.
                page += 1;
                getMoneyDetail(0, page, "", "");
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the callback replace the list instead of appending to
                // it.
                page = 1;
                getMoneyDetail(0, page, "", "");
                getWallet();
            }
        });

        getMoneyDetail(change_type, page, "", "");
        initView();
    }

    private void initView() {
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mUserWalletAdapter = new UserWalletAdapter(mActivity, 0);
        rlvList.setAdapter(mUserWalletAdapter);
    }

    @OnClick({R2.id.right_title, R2.id.tv_withdraw, R2.id.tv_birthday, R2.id.tv_billing, R2.id.tv_recharge, R2.id.ll_freeze, R2.id.tv_freeze, R2.id.iv_tips})
    public void setClick(View v) {
        int id = v.getId();
        if (id == R.id.right_title) {//绑定银行卡
            routeActivity("/wallet/binding_bank_pay");
        } else if (id == R.id.tv_withdraw) {//提现
            // Withdrawal opens only after getBindCard has stored a card. bean can still be null if
            // getWallet has not returned yet.
            if (bankCard == null) {// 判断用户是否已经绑定过银行卡
                toast("请先绑定银行卡");
            } else {
                Bundle extras = new Bundle();
                extras.putSerializable("data", bean);
                openActivity(WithdrawActivity.class, extras);
            }
        } else if (id == R.id.tv_recharge) {//去充值
            routeActivity("/wallet/recharge");
        } else if (id == R.id.tv_birthday) {//账单明细
            routeActivity("/wallet/user_wallet_detail");
        } else if (id == R.id.ll_freeze || id == R.id.tv_freeze) {//冻结金额
            openActivity(FreezeActivity.class);
        } else if (id == R.id.iv_tips && bean != null) {//冻结规则说明
            // Does nothing until getWallet has loaded bean.
            String content = bean.getFreeze_money_rule();
            WithdrawalRulesDialog wDialog = new WithdrawalRulesDialog(mActivity, "冻结规则", content);
            wDialog.show();
        } else if (id == R.id.tv_billing) {//提现明细
            routeActivity("/wallet/withdraw_detail");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These reloads run on every resume, so the screen shows fresh values after returning from
        // binding, recharge or withdrawal. page is reset before the detail request for the same
        // reason as in onRefresh.
        getWallet();
        getBindCard();
        page = 1;
        getMoneyDetail(0, page, "", "");
        tvWithdraw.setVisibility(View.VISIBLE);
    }

    private void getBindCard() {

        ProRequest.get(mActivity)
                .setUrl(WalletRequestApi.getUrl("/api/v1/5d7b9bd1c7d7c"))
                .addParam("account_type", "3")
                .build()
                .postAsync(new ICallback<MyBaseResponse<BindingAccBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<BindingAccBean> data) {
                        // Sends account_type 3. A successful reply sets bankCard to its data,
                        // which may be null. Any other reply, and onFail, leaves the earlier value
                        // in place.
                        if (data.isSucc()) {
                            bankCard = data.data;
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    private void getWallet() {
        ProRequest.get(this)
                .setUrl(WalletRequestApi.getUrl("/api/v1/5cc45274d6be9"))
                .build()
                .postAsync(new ICallback<MyBaseResponse<MyMoneyBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<MyMoneyBean> data) {
                        if (null != data && null != data.data) {
                            bean = data.data;
                            // bean is stored even when tvWallet is null; the views are written
                            // only while it is still bound. tvFreeze shows the total revenue
                            // field.
                            if (tvWallet != null) {
                                tvWallet.setText(data.data.getUser_virtual_money());
                                tvFreeze.setText(data.data.getTotal_revenue_money());
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        toast(msg);
                    }
                });
    }

    /**
     * 获取资金明细
     */
    public void getMoneyDetail(int change_type, int page, String start_data, String end_data) {
        // Requests 20 rows per page. The callback decides between replacing and appending from the
        // page field, not from its page argument, so the two must stay equal; every caller here
        // passes the field.
        ProRequest.get(this)
                .setUrl(WalletRequestApi.getUrl("/api/v1/5cc45422e5c87"))
                .addParam("change_type", change_type)
                .addParam("start_data", start_data)
                .addParam("end_data", end_data)
                .addParam("page", page)
                .addParam("list_rows", 20)
                .build()
                .postAsync(new ICallback<MyBaseResponse<MoneyDetailBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<MoneyDetailBean> data) {
                        // Any successful reply marks that there is no more data, whatever page it
                        // was. A first page replaces the list and sets the empty view, and later
                        // pages are appended.
                        if (data.isSucc()) {
                            if (UserWalletActivity.this.page == 1) {
                                srlRefresh.finishRefreshWithNoMoreData();
                            } else {
                                srlRefresh.finishLoadMoreWithNoMoreData();
                            }

                            if (UserWalletActivity.this.page == 1) {
                                mUserWalletAdapter.addNewData(data.data.getData());
                                mUserWalletAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                            } else {
                                mUserWalletAdapter.addData(data.data.getData());
                            }
                        } else {
                            // An unsuccessful reply only stops the spinner and, unlike onFail,
                            // does not step page back.
                            if (UserWalletActivity.this.page == 1) {
                                srlRefresh.finishRefresh();
                            } else {
                                srlRefresh.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (UserWalletActivity.this.page == 1) {
                            srlRefresh.finishRefresh(false);
                        } else {
                            // A failed later page steps page back so the next load-more asks for
                            // it again; a failed first page keeps page at 1.
                            UserWalletActivity.this.page--;
                            srlRefresh.finishLoadMore(false);
                        }
                    }
                });
    }

    @Override
    protected void getIntentData(Intent data) {

    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }
}
