/*
 * Shows the collected videos of the user id held by AccountManger in a two-column grid, with
 * pull-to-refresh and load-more paging. Both gestures only set page and call loadData. loadData
 * fetches that page and either fills the list through addNewData on page 1 or appends to it. The
 * page field is shared by the gestures, the response callbacks and the item click, which passes
 * the whole loaded list, the tapped position and the current page to the user-works screen.
 */
package com.ixvera.nineWhales.mine;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.base.utils.JSONUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.MineRequestApi;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.http.MyBaseResponse;
import com.ixvera.nineWhales.base.manager.AccountManger;
import com.ixvera.nineWhales.mine.adapter.MineAdapter;
import com.ixvera.nineWhales.mine.bean.MineVideoListData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 收藏
 */
@Route(path = "/mine/collect")
public class CollectActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Current page, 1-based once loading starts; it is 0 until the first refresh sets it to 1.
     */
    private int page;
    private MineAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("收藏");
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new MineAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Bundle bundle = new Bundle();
                // Serializes every loaded item, not just the tapped one, and sends it with the
                // tapped position and the page reached so far.
                bundle.putString("Video_Json", JSONUtils.toJsonStr(adapter.getData()));
                bundle.putInt("Video_Position", position);
                bundle.putInt("Video_Page", page);
                bundle.putInt("TIKTOK_TYPE", 7);
                ARouter.getInstance().build("/home/user_works").with(bundle).navigation();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page advances before the request is sent; a failed load steps it back.
                page = page + 1;
                loadData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, discarding how far load-more had reached.
                page = 1;
                loadData();
            }
        });
        // autoRefresh triggers the refresh listener above, so the first page loads through the
        // same path as a manual pull.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads from page 1 each time the activity returns from being stopped.
        refreshLayout.autoRefresh();
    }

    /**
     * Fetches the page currently held in page; the callbacks read page again to decide between
     * replacing the list, appending to it and rolling back.
     */
    private void loadData() {
        ProRequest.get(this)
                .setUrl(MineRequestApi.getUrl("/api/v1/5db26cc4586fd"))
                .addParam("page", page)
                .addParam("user_id", AccountManger.getInstance().getUserId())
                .build()
                .postAsync(new ICallback<MyBaseResponse<MineVideoListData>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<MineVideoListData> data) {
                        if (data != null && data.data != null) {
                            // Page 1 goes through addNewData and installs the empty-state layout;
                            // later pages are appended with addData.
                            if (page == 1) {
                                adapter.addNewData(data.data.data);
                                adapter.setEmptyView(R.layout.layout_information_view_no_data);
                            } else {
                                adapter.addData(data.data.data);
                            }
                        } else if (page > 1) {
                            page = page - 1;
                        }
                        finishRefreshLayout(refreshLayout);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Same rollback as a success with no body: only pages past 1 are stepped
                        // back.
                        finishRefreshLayout(refreshLayout);
                        if (page > 1) {
                            page = page - 1;
                        }
                    }
                });
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
}
