/*
 * Shows a paged list of the user's withdrawals, with pull-to-refresh, load-more and a date-range
 * filter. Every load goes through getMoneyList to WithdrawPresenter with the current page, page
 * size and date range. Results come back through the CommonBack callbacks getSucc and getError,
 * which close the refresh or load-more animation and fill or append to the adapter. The page
 * counter and the date range are shared state: the refresh, load-more and calendar paths change
 * them before a request, and getError rolls the page back if a load-more fails. Tapping a row
 * opens WithdrawScheduleActivity, and tapping the invoicing button opens MakingInvoiceActivity;
 * both receive the record id as a string.
 */
package com.ixvera.nineWhales.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.interfaces.CommonBack;
import com.ixvera.nineWhales.wallet.adapter.WithdrawalDetailAdapter;
import com.ixvera.nineWhales.wallet.bean.MoneyListBean;
import com.ixvera.nineWhales.wallet.dialog.CalendarScreenDialog;
import com.ixvera.nineWhales.wallet.presenter.WithdrawPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * @Description 提现明细
 */
@Route(path = "/wallet/withdraw_detail")
public class WithdrawDetailActivity extends BaseActivity implements CommonBack<List<MoneyListBean.DataBean>> {

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rv_content)
    RecyclerView rlvList;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * One-based page of the latest request; getSucc and getError read it to tell a first-page load
     * from a load-more.
     */
    private int page = 1;
    private WithdrawalDetailAdapter mWithdrawalDetailAdapter;
    private WithdrawPresenter withdrawPresenter;
    /**
     * Page size passed to the presenter on every request.
     */
    private int listRows = 10;
    /**
     * Date range chosen in CalendarScreenDialog; both are null until a range is picked, and a
     * refresh keeps the last range.
     */
    private String mStart;
    private String mEnd;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_waithdraw_detail;
    }

    @Override
    protected boolean setStatusBarTrans() {
        return true;
    }

    @Override
    protected void getIntentData(Intent intent) {

    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("提现明细");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_date_icon);
        withdrawPresenter = new WithdrawPresenter(mActivity);
        initView();
    }

    /**
     * Sets up the list, its adapter and its listeners, then starts the first load with page 1 and
     * no date range.
     */
    private void initView() {
        rlvList.setLayoutManager(new LinearLayoutManager(mActivity));
        mWithdrawalDetailAdapter = new WithdrawalDetailAdapter(mActivity);
        rlvList.setAdapter(mWithdrawalDetailAdapter);
        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page goes up before the request; if the request fails, getError lowers it
                // again, so the next load-more asks for the same page.
                page++;
                getMoneyList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getMoneyList();
            }
        });
        mWithdrawalDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current data, and the id becomes a string by
                // concatenating it with "".
                MoneyListBean.DataBean item = mWithdrawalDetailAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getId() + "");
                openActivity(WithdrawScheduleActivity.class,bundle);
            }
        });
        mWithdrawalDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the tv_invoicing child is handled. It sends empty image, imageId and desc
                // values, while WithdrawScheduleActivity sends the stored invoice fields.
                if (view.getId() == R.id.tv_invoicing) {
                    MoneyListBean.DataBean item = mWithdrawalDetailAdapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getId() + "");
                    bundle.putString("image", "");
                    bundle.putString("imageId", "");
                    bundle.putString("desc", "");
                    openActivity(MakingInvoiceActivity.class, bundle);
                }
            }
        });
        getMoneyList();
    }

    private void getMoneyList() {
        withdrawPresenter.getMoneyList(mStart, mEnd, page, listRows, this);
    }

    /**
     * autoRefresh starts the refresh animation and calls onRefresh, so coming back to this screen
     * reloads from page 1 with the current date range.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        srlRefresh.autoRefresh();
    }

    @Override
    public void getSucc(List<MoneyListBean.DataBean> dataBeans) {
        // A null list means no more records and turns off further loading; an empty non-null list
        // counts as a normal finish.
        if (dataBeans == null) {
            if (page == 1) {
                srlRefresh.finishRefreshWithNoMoreData();
            } else {
                srlRefresh.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (page == 1) {
                srlRefresh.finishRefresh();
            } else {
                srlRefresh.finishLoadMore();
            }
        }
        // Page 1 always hands the result, even null, to addNewData and sets the empty-state
        // layout; later pages append only non-null lists.
        if (page == 1) {
            mWithdrawalDetailAdapter.addNewData(dataBeans);
            mWithdrawalDetailAdapter.setEmptyView(R.layout.layout_information_view_no_data);
        } else if (dataBeans != null) {
            mWithdrawalDetailAdapter.addData(dataBeans);
        }
    }

    @Override
    public void getError(int code, String error) {
        // A failed first page only stops the refresh; a failed later page also undoes the page++
        // from onLoadMore.
        if (page == 1) {
            srlRefresh.finishRefresh(false);
        } else {
            page--;
            srlRefresh.finishLoadMore(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler after super.onCreate.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_right)
    public void onClick() {
        // A new dialog is made on each tap. Choosing a range stores it and reloads page 1
        // directly, without starting the refresh animation.
        CalendarScreenDialog mDialog = new CalendarScreenDialog(mActivity);
        mDialog.setOnCalendarListener(new CalendarScreenDialog.setOnCalendarListener() {
            @Override
            public void OnCalendarListener(String start, String end) {
                mStart = start;
                mEnd = end;
                page = 1;
                getMoneyList();
            }
        });
        mDialog.show();
    }
}
