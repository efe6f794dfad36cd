/*
 * Shows a paged, pull-to-refresh list of users, where each row can be removed through a request or
 * opened as a details screen. Refresh sets the shared page counter to 1 and load-more increments
 * it, and both call loadData. The loadData callback replaces the rows for page 1, appends rows for
 * later pages, and steps the counter back when a later page fails. Tapping a row's child view
 * posts that row's user id and drops the row once the server confirms. Tapping the row itself
 * routes to the details screen, and each restart reloads the list from page 1.
 */
package com.ixvera.nineWhales.mine.follow;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.BaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.MineRequestApi;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.base.http.MyBaseResponse;
import com.ixvera.nineWhales.mine.R;
import com.ixvera.nineWhales.mine.R2;
import com.ixvera.nineWhales.mine.adapter.FollowUserAdapter;
import com.ixvera.nineWhales.mine.bean.FollowOrAttentionBean;
import com.ixvera.nineWhales.mine.bean.FollowUserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class FollowActivity extends BaseActivity {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private FollowUserAdapter mAdapter;
    /**
     * Page number sent with each list request. It starts at 0, but every refresh sets it to 1
     * before loading, so the first request asks for page 1.
     */
    private int page;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_follow;
    }

    @Override
    protected void getBundleData(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("关注");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new FollowUserAdapter(false);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The row is read from the adapter's data at the tapped position when the click
                // happens.
                FollowUserBean row = mAdapter.getData().get(position);
                // The row comes out only when the response reports success, wherever it is by then.
                // A failed call leaves the list unchanged.
                ProRequest.get(mActivity).setUrl(MineRequestApi.getUrl("/api/v1/5d7e38b5e7e31")).addParam("user_id",row.getUser_id()).build().postAsync(new ICallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        if(result.isSuss()){
                            mAdapter.remove(row);//删除列表中的这一项
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });

            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Both extras are stored as strings, with the numeric id converted to its text
                // form first.
                FollowUserBean user = mAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("Master_ID", "" + user.getUser_id());
                bundle.putString("Master_Name", user.getUser_nickname());
                ARouter.getInstance().build("/home/master_details").with(bundle).navigation();
            }
        });
        recyclerView.setAdapter(mAdapter);
        // Starts the initial load through the refresh path, so the first request is for page 1.
        refreshLayout.autoRefresh();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the page before requesting it, and loadData steps it back if
                // that page fails.
                page++;
                loadData();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each time the activity restarts after being stopped, the list is reloaded from page 1.
        refreshLayout.autoRefresh();
    }

    /**
     * @方法描述：获取数据
     */
    private void loadData() {
        // The callback reads page when the response arrives, not when the request was sent. The
        // rollback below therefore adjusts whatever value the counter holds at that moment.
        ProRequest.get(this).setUrl(MineRequestApi.getUrl("/api/v1/5cb6c07f79fb8")).addParam("type",1).addParam("page",page).build()
                .postAsync(new ICallback<MyBaseResponse<FollowOrAttentionBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<FollowOrAttentionBean> response) {
                        if(response.isSucc()){
                            // Page 1 replaces all rows and then installs the empty-state layout,
                            // which shows while the adapter has no rows.
                            if (page == 1) {
                                mAdapter.addNewData(response.data.getData());
                                mAdapter.setEmptyView(R.layout.layout_information_view_no_data);
                            } else {
                                mAdapter.addData(response.data.getData());
                            }
                        } else if (page > 1) {
                            // A server-reported failure on page 3 moves the counter back to 2, so
                            // the next load-more asks for 3 again. Page 1 is never decremented.
                            page--;
                        }
                        // Stops the refresh or load-more spinner whether or not the server
                        // reported success.
                        finishRefreshLayout(refreshLayout);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure the list keeps whatever it held before, and a later page is
                        // asked for again.
                        finishRefreshLayout(refreshLayout);
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills recyclerView and refreshLayout and attaches the rl_back click to onViewClicked.
        // These fields stay null until this call has run.
        ButterKnife.bind(this);
    }

    @OnClick(R2.id.rl_back)
    public void onViewClicked() {
        // The back button closes the screen.
        finish();
    }
}
