/*
 * Lists messages of the type in the "mesType" extra (default 1), 20 rows per page, using
 * pull-to-refresh and load-more. Refresh sets page to 1 and load-more advances it before loadData
 * posts the page, the row count and msgtype. A successful page 1 replaces the rows and shows an
 * empty-state layout when there are none, and later pages are appended. Tapping a row routes to
 * the details screen with that row's user id and nickname.
 */
package com.ixvera.nineWhales.mine.message;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.bean.MyBaseResponse;
import com.ixvera.network.noHttp.core.ICallback;
import com.ixvera.nineWhales.MineRequestApi;
import com.ixvera.nineWhales.base.BaseActivity;
import com.ixvera.nineWhales.mine.R;
import com.ixvera.nineWhales.mine.R2;
import com.ixvera.nineWhales.mine.adapter.LikeAdapter;
import com.ixvera.nineWhales.mine.bean.LikeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@Route(path = "/mine/comment")
public class CommentMessageActivity extends BaseActivity {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private int page = 1;
    private LikeAdapter adapter;
    /**
     * Message type from the launching intent, sent as msgtype on every list request.
     */
    private  int mesType;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_message;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle("评论通知");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LikeAdapter();
        recyclerView.setAdapter(adapter);
        // Read before autoRefresh below so the first request uses it. The type is 1 when the extra
        // is absent.
        mesType = getIntent().getIntExtra("mesType", 1);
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
                page++;
                loadData();
            }
        });
        // Starts the first load through the refresh listener, so page is 1 for it.
        refreshLayout.autoRefresh();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The listener's adapter parameter hides the field, so the outer adapter is named
                // through the activity.
                LikeBean.DataBean dataBean = CommentMessageActivity.this.adapter.getData().get(position);
                Bundle bundle = new Bundle();
                // The id is stored in its text form, as the other screens here do when they open
                // this route.
                bundle.putString("Master_ID", "" + dataBean.getUser_id());
                bundle.putString("Master_Name", dataBean.getUser_nickname());
                ARouter.getInstance().build("/home/master_details").with(bundle).navigation();
            }
        });
    }

    /**
     * @方法描述：加载数据
     */
    private void loadData() {
        // Asks for 20 rows of the current page, filtered by the screen's message type.
        ProRequest.get(this).setUrl(MineRequestApi.getUrl("/api/v1/5cc56966e9287")).addParam("page", page).addParam("list_rows", 20).addParam("msgtype", mesType).build()
                .postAsync(new ICallback<MyBaseResponse<LikeBean>>() {
                    @Override
                    public void onSuccess(MyBaseResponse<LikeBean> response) {
                        if(response.isSuss()){
                            if (page == 1) {
                                // Page 1 replaces the list, then installs the empty-state layout
                                // shown when it has no rows.
                                adapter.setNewInstance(response.data.getData());
                                adapter.setEmptyView(R.layout.layout_information_view_no_data);
                            } else {
                                adapter.addData(response.data.getData());
                            }
                        }
                        // Stops the spinner whether or not the server reported success.
                        finishRefreshLayout(refreshLayout);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Stops the spinner and leaves the rows as they were.
                        finishRefreshLayout(refreshLayout);
                    }
                });
    }

    @OnClick(R2.id.rl_back)
    public void onViewClicked() {
        // The back button closes the screen.
        finish();
    }
}
