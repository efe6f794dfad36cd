/*
 * Shows a paged list of records fetched for the video id passed in the launching intent, with the
 * system score shown above the list. Pull-to-refresh and load-more both go through loadData, which
 * posts video_id, a page size of 20 and the current page. The response updates the score text and
 * either replaces the list (page 1) or appends to it (later pages). The page field is the state
 * shared by the two listeners and the request callback. Tapping a row opens /home/master_details
 * for that row's target user.
 */
package com.ixvera.nineWhales.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.MyBaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.HomeRequestApi;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.home.adapter.GlobAdapter;
import com.ixvera.nineWhales.home.bean.ClobBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 金币明细
 */
@Route(path = "/home/glob")
public class GlobActivity extends BaseActivity {
    /**
     * Filled in from the layout by GlobActivity_ViewBinding, matching each field to its view id.
     */
    @BindView(R.id.tv_glob)
    TextView tvGlob;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_glob)
    LinearLayout ll_glob;
    /**
     * Holds the rows shown in recyclerView; the click handler also reads rows from it by position.
     */
    private GlobAdapter adapter;

    /**
     * The page number is 1-based. Refresh resets it to 1 and load-more increments it before each
     * request; a failed request steps it back.
     */
    private int page = 1;
    /**
     * Read once from the intent extra "video_id" and sent unchanged with every page request; it is
     * null if the extra is absent.
     */
    private String video_id;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_gold;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("金币明细");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GlobAdapter();
        recyclerView.setAdapter(adapter);
        // video_id has to be set before autoRefresh below triggers the first loadData.
        video_id = getIntent().getStringExtra("video_id");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadData();
            }
        });
        // autoRefresh starts the refresh animation and fires onRefresh, so the first load runs
        // with page reset to 1.
        refreshLayout.autoRefresh();

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The row comes from the outer adapter field, using position directly as an index
                // into getData().
                ClobBean.ListBean.DataBean dataBean = GlobActivity.this.adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // The numeric user id is turned into a string by concatenation, so an id of 42 is
                // stored as "42".
                bundle.putString("Master_ID", dataBean.getTo_user_id() + "");
                bundle.putString("Master_Name", dataBean.getUser_nickname());
                routeActivity("/home/master_details", bundle);
            }
        });
    }

    private void loadData() {
        // Every call sends the same video_id and a fixed pagesize of 20 together with the current
        // page. The callback reads page again when the reply arrives, so it acts on whatever value
        // page holds at that moment.
        ProRequest.get(this)
                .setUrl(HomeRequestApi.getUrl("/api/v1/6279e191c8b63"))
                .addParam("video_id", video_id)
                .addParam("pagesize", 20)
                .addParam("page", page)
                .build().postAsync(new ICallback<MyBaseResponse<ClobBean>>() {
            @Override
            public void onSuccess(MyBaseResponse<ClobBean> response) {
                // When isSuss is false, the page is stepped back just as it is in onFail.
                if (response.isSuss()) {
                    tvGlob.setText(response.data.getSystem_score() + "");
                    // Page 1 replaces the whole list through addNewData and installs the no-data
                    // empty view; any later page is appended with addData.
                    if (page == 1) {
                        // The score container becomes visible once the first page succeeds.
                        ll_glob.setVisibility(View.VISIBLE);
                        adapter.addNewData(response.data.getList().getData());
                        adapter.setEmptyView(R.layout.layout_information_view_no_data);
                    } else {
                        adapter.addData(response.data.getList().getData());
                    }
                } else {
                    page--;
                }
                // Runs on both branches, so the indicator stops whether or not the body reported
                // success.
                finishRefreshLayout(refreshLayout);
            }

            @Override
            public void onFail(int code, String msg) {
                // Stops the refresh or load-more indicator so the list can be pulled again, and
                // steps the page back so the next load-more asks for the failed page again.
                page--;
                finishRefreshLayout(refreshLayout);
            }
        });
    }

    /**
     * The back control closes this screen.
     */
    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
