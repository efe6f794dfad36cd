/*
 * Lists frozen-amount records page by page, twenty rows per request, inside a pull-to-refresh
 * layout. Refresh resets the page to 1 and load-more advances it, and both go through loadData.
 * Its callback replaces the rows for page 1, appends them for later pages and steps the page back
 * when a later page fails. Every response, good or bad, is handed to finishRefreshLayout.
 */
package com.ixvera.nineWhales.wallet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.MyBaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.WalletRequestApi;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.wallet.adapter.FreezeAdapter;
import com.ixvera.nineWhales.wallet.bean.FreezeDetailBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class FreezeActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private FreezeAdapter mFreezeAdapter;
    /**
     * Page number sent with each request, starting at 1. The callback reads it after the response
     * arrives to choose between replacing and appending.
     */
    private int page = 1;
    private int list_rows = 20;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_freeze;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("冻结金额");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mFreezeAdapter = new FreezeAdapter(mActivity, 0);
        recyclerView.setAdapter(mFreezeAdapter);
        srlRefresh.autoRefresh();
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        srlRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData();
            }
        });
    }

    private void loadData() {
        // Sends the current page and list_rows. The callback reads page again when the response
        // arrives, so the page that was asked for decides between replace and append.
        ProRequest.get(this).setUrl(WalletRequestApi.getUrl("/api/v1/5ff58181dfd63"))
                .addParam("page", page)
                .addParam("list_rows", list_rows)
                .build().postAsync(new ICallback<MyBaseResponse<FreezeDetailBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<FreezeDetailBean> data) {
                if (data.isSuss()) {
                    // Page 1 replaces the list and installs the empty view, so an empty first page
                    // shows that view; later pages add to the end.
                    if (page == 1) {
                        mFreezeAdapter.setNewInstance(data.data.getList());
                        mFreezeAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                    } else {
                        mFreezeAdapter.addData(data.data.getList());
                    }
                } else if (page > 1) {
                    // A failed load-more steps back, so the next one asks for the same page again.
                    page--;
                }
                finishRefreshLayout(srlRefresh);
            }

            @Override
            public void onFail(int code, String msg) {
                // Same step back as on an unsuccessful response, so a failed page 4 leaves page at
                // 3. Page 1 is never lowered, so page cannot drop below 1.
                if (page > 1) {
                    page--;
                }
                finishRefreshLayout(srlRefresh);
            }
        });
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

}
